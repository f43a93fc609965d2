/*
 * The withContext coroutine of a block dispatched to another interceptor. DECISION settles whether
 * the caller suspended first (1) or the block completed first (2); a later completion resumes the
 * caller through the caller's interceptor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DispatchedContextCoroutine extends SameContextCoroutine {
    public static final AtomicIntegerFieldUpdater<DispatchedContextCoroutine> DECISION =
            AtomicIntegerFieldUpdater.newUpdater(DispatchedContextCoroutine.class, "decision");
    private volatile int decision;

    public DispatchedContextCoroutine(ContinuationLike uCont, ExecutionContext context) {
        super(uCont, context);
    }

    @Override
    protected void afterCompletion(Object state) {
        if (!DECISION.compareAndSet(this, 0, 2)) {
            Coroutines.intercepted(uCont).resumeWith(Results.fromState(state));
        }
    }
}
