/*
 * Creates coroutines from suspending blocks and intercepts continuations with their context's
 * interceptor.
 */
package unnamed;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class Coroutines {
    // A continuation that, resumed, runs the block with completion as its continuation.
    public static ContinuationLike createCoroutine(ContinuationLike completion, Object receiver, Function2 block) {
        return new ContinuationLike() {
            @Override
            public ExecutionContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                // A failure passed in skips the block and goes straight to completion, so the
                // block runs only on a successful resume.
                if (!(result instanceof Result.Failure)) {
                    try {
                        // The block gets completion itself as its continuation, so if it suspends
                        // it later resumes completion directly, not this wrapper.
                        result = block.invoke(receiver, completion);
                    } catch (Throwable e) {
                        result = Results.failure(e);
                    }
                    // A suspended block resumes completion on its own, so forwarding here would
                    // complete it twice.
                    if (result == SuspendMarker.COROUTINE_SUSPENDED) {
                        return;
                    }
                }
                completion.resumeWith(result);
            }
        };
    }

    public static ContinuationLike intercepted(Continuation<?> continuation) {
        Interceptor interceptor = continuation.getContext().get(InterceptorKey.INSTANCE);
        // Without an interceptor the continuation is only adapted, and resuming it runs on the
        // caller's thread.
        return interceptor == null ? ContinuationLike.of(continuation) : interceptor.interceptContinuation(continuation);
    }
}
