/*
 * A continuation resumed through its interceptor, with the thread context swapped. A failing
 * dispatch throws DispatchException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public final class DispatchedResume implements ContinuationLike, Runnable {
    private final Interceptor interceptor;
    private final Continuation<Object> continuation;
    private Object result;

    @SuppressWarnings("unchecked")
    public DispatchedResume(Interceptor interceptor, Continuation<?> continuation) {
        this.interceptor = interceptor;
        this.continuation = (Continuation<Object>) continuation;
    }

    @Override
    public ExecutionContext getContext() {
        return (ExecutionContext) continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        this.result = result;
        try {
            interceptor.dispatch(continuation.getContext(), this);
        } catch (Throwable e) {
            throw new DispatchException(e);
        }
    }

    @Override
    public void run() {
        Object old = ThreadContexts.update(continuation.getContext(), null);
        try {
            continuation.resumeWith(result);
        } finally {
            ThreadContexts.restore(continuation.getContext(), old);
        }
    }

    // Resumes with value, or with a cancellation if the continuation's job has completed already.
    public static void resumeCancellable(ContinuationLike continuation, Object value) {
        EmptyJob job = continuation.getContext().get(EmptyJob.KEY);
        continuation.resumeWith(job != null && job.isCompleted()
                ? Results.failure(new CancellationException("Job was cancelled")) : value);
    }
}
