/*
 * An async coroutine whose block is dispatched only when the job is started or awaited.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LazyDeferredJob extends DeferredJob {
    private final Function2 block;

    public LazyDeferredJob(ExecutionContext parentContext, Function2 block) {
        super(parentContext, false);
        this.block = block;
    }

    @Override
    protected void onStart() {
        start(StartMode.DEFAULT, this, block);
    }
}
