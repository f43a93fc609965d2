/*
 * A coroutine: a job that runs a suspending block in its own context (the given one plus itself)
 * and completes with the block's result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class StandaloneJob extends EmptyJob implements ContinuationLike {
    public final ExecutionContext context;

    public StandaloneJob(ExecutionContext parentContext, boolean active) {
        super(active ? 0 : 1);
        context = parentContext.plus(this);
    }

    @Override
    public ExecutionContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        if (complete(Results.toState(result))) {
            afterCompletion(currentState());
        }
    }

    // DEFAULT dispatches the block, UNDISPATCHED runs it here up to its first suspension, LAZY
    // leaves it to start().
    public void start(StartMode mode, Object receiver, Function2 block) {
        if (mode == StartMode.DEFAULT) {
            DispatchedResume.resumeCancellable(
                    Coroutines.intercepted(Coroutines.createCoroutine(this, receiver, block)), Unit.INSTANCE);
        } else if (mode == StartMode.UNDISPATCHED) {
            Object old = ThreadContexts.update(context, null);
            try {
                Coroutines.createCoroutine(this, receiver, block).resumeWith(Unit.INSTANCE);
            } finally {
                ThreadContexts.restore(context, old);
            }
        }
    }
}
