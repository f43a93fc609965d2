/*
 * A job: new (lazy) or active, then completed once with a value or a CompletedFailure, resuming
 * whoever waits for it. It is its own context element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class EmptyJob implements ExecutionContext.Entry, CancellableJob {
    public static final CoroutineContext.Key<EmptyJob> KEY = new CoroutineContext.Key<EmptyJob>() {
    };
    private Object state;
    private ArrayList<Runnable> waiters = new ArrayList<>();

    // Mode 0 starts active; any other mode leaves the job new until start().
    public EmptyJob(int mode) {
        state = mode == 0 ? JobStates.ACTIVE : JobStates.NEW;
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return KEY;
    }

    public synchronized Object currentState() {
        return state;
    }

    public final boolean isActive() {
        return currentState() == JobStates.ACTIVE;
    }

    public final boolean isCompleted() {
        Object s = currentState();
        return s != JobStates.ACTIVE && s != JobStates.NEW;
    }

    public final boolean start() {
        synchronized (this) {
            if (state != JobStates.NEW) {
                return false;
            }
            state = JobStates.ACTIVE;
        }
        onStart();
        return true;
    }

    protected void onStart() {
    }

    // Moves to the final state; false if the job had completed already.
    public final boolean complete(Object update) {
        ArrayList<Runnable> done;
        synchronized (this) {
            if (isCompleted()) {
                return false;
            }
            state = JobStates.box(update);
            done = waiters;
            waiters = null;
        }
        for (Runnable waiter : done) {
            waiter.run();
        }
        return true;
    }

    // Runs after a completion by resumption or cancellation.
    protected void afterCompletion(Object state) {
    }

    public final boolean cancel() {
        return cancelCoroutine(new CancellationException("Job was cancelled"));
    }

    @Override
    public final void cancel(CancellationException cause) {
        cancelCoroutine(cause != null ? cause : new CancellationException("Job was cancelled"));
    }

    public final boolean cancelCoroutine(Throwable cause) {
        if (!complete(new CompletedFailure(cause))) {
            return false;
        }
        afterCompletion(currentState());
        return true;
    }

    // Suspends until the job completes (starting it if new).
    public final Object join(Continuation<?> continuation) {
        return await(continuation, false);
    }

    final Object await(Continuation<?> continuation, boolean value) {
        start();
        ContinuationLike resumed = Coroutines.intercepted(continuation);
        synchronized (this) {
            if (!isCompleted()) {
                waiters.add(() -> resumed.resumeWith(value ? Results.fromState(currentState()) : Unit.INSTANCE));
                return SuspendMarker.COROUTINE_SUSPENDED;
            }
        }
        return value ? Results.valueOf(currentState()) : Unit.INSTANCE;
    }
}
