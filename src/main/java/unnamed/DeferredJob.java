/*
 * A coroutine whose result is awaited.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public class DeferredJob extends StandaloneJob {
    public DeferredJob(ExecutionContext parentContext, boolean active) {
        super(parentContext, active);
    }

    // Suspends until the result is there, then returns it or throws the failure.
    public final Object await(Continuation<?> continuation) {
        return await(continuation, true);
    }
}
