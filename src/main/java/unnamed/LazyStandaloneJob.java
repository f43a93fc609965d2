/*
 * A launched coroutine whose block is dispatched only when the job is started.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LazyStandaloneJob extends StandaloneJob {
    private final Function2 block;

    public LazyStandaloneJob(ExecutionContext parentContext, Function2 block) {
        super(parentContext, false);
        this.block = block;
    }

    @Override
    protected void onStart() {
        start(StartMode.DEFAULT, this, block);
    }
}
