/*
 * The coroutine of withContext: once its block completes after suspending, the caller's
 * continuation resumes with the result.
 */
package unnamed;

public class SameContextCoroutine extends StandaloneJob {
    protected final ContinuationLike uCont;

    public SameContextCoroutine(ContinuationLike uCont, ExecutionContext context) {
        super(context, true);
        this.uCont = uCont;
    }

    @Override
    protected void afterCompletion(Object state) {
        uCont.resumeWith(Results.fromState(state));
    }
}
