/*
 * Runs a block in the caller's frame: returns its result, throws its failure, or returns the
 * suspended marker.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class UndispatchedStart {
    public static Object startUndispatched(StandaloneJob coroutine, boolean alwaysRethrow, Object receiver, Function2 block) {
        Object result;
        try {
            result = block.invoke(receiver, coroutine);
        } catch (Throwable e) {
            result = new CompletedFailure(e);
        }
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        coroutine.complete(result);
        Object state = coroutine.currentState();
        // Unless alwaysRethrow, a job failed meanwhile still yields the block's own value.
        if (!alwaysRethrow && state instanceof CompletedFailure && !(result instanceof CompletedFailure)) {
            return result;
        }
        return Results.valueOf(state);
    }
}
