/*
 * A continuation whose context is an ExecutionContext. of adapts a Kotlin continuation that runs
 * in a context given by these builders.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ContinuationLike extends ResumeHandle {
    @Override
    ExecutionContext getContext();

    @SuppressWarnings("unchecked")
    static ContinuationLike of(Continuation<?> continuation) {
        if (continuation instanceof ContinuationLike) {
            return (ContinuationLike) continuation;
        }
        Continuation<Object> wrapped = (Continuation<Object>) continuation;
        return new ContinuationLike() {
            @Override
            public ExecutionContext getContext() {
                return (ExecutionContext) wrapped.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                wrapped.resumeWith(result);
            }
        };
    }
}
