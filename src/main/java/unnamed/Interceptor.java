/*
 * A dispatcher element: runs tasks on its own threads and wraps continuations so that they resume
 * there.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class Interceptor implements ExecutionContext.Entry {
    @Override
    public CoroutineContext.Key<?> getKey() {
        return InterceptorKey.INSTANCE;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    public ContinuationLike interceptContinuation(Continuation<?> continuation) {
        return new DispatchedResume(this, continuation);
    }
}
