/*
 * Checks on a context before code runs in it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public final class ContextChecks {
    // Throws a CancellationException when the context's job is no longer active.
    public static void checkActive(CoroutineContext context) {
        EmptyJob job = context.get(EmptyJob.KEY);
        if (job != null && !job.isActive()) {
            Object state = job.currentState();
            throw (CancellationException) new CancellationException("Job is not active")
                    .initCause(state instanceof CompletedFailure ? ((CompletedFailure) state).cause : null);
        }
    }
}
