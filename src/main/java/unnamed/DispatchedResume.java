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
    private boolean cancellable;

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
            continuation.resumeWith(cancellable ? cancelledOr(this, result) : result);
        } finally {
            ThreadContexts.restore(continuation.getContext(), old);
        }
    }

    // Resumes with value, or with the job's cancellation if the continuation's job has completed
    // already, when it resumes or, for a dispatched continuation, when its task runs.
    public static void resumeCancellable(ContinuationLike continuation, Object value) {
        if (continuation instanceof DispatchedResume) {
            ((DispatchedResume) continuation).cancellable = true;
        }
        continuation.resumeWith(cancelledOr(continuation, value));
    }

    private static Object cancelledOr(ContinuationLike continuation, Object value) {
        EmptyJob job = continuation.getContext().get(EmptyJob.KEY);
        if (job == null || !job.isCompleted()) {
            return value;
        }
        Object state = job.currentState();
        return Results.failure(state instanceof CompletedFailure
                ? ((CompletedFailure) state).cause : new CancellationException("Job was cancelled"));
    }
}
