/*
 * The withContext coroutine of a block run undispatched on the same interceptor: the caller resumes
 * with the caller's thread context.
 */
package unnamed;

public final class UndispatchedCoroutine extends SameContextCoroutine {
    public UndispatchedCoroutine(ContinuationLike uCont, ExecutionContext context) {
        super(uCont, context);
    }

    @Override
    protected void afterCompletion(Object state) {
        ExecutionContext outer = uCont.getContext();
        Object old = ThreadContexts.update(outer, null);
        try {
            super.afterCompletion(state);
        } finally {
            ThreadContexts.restore(outer, old);
        }
    }
}
