/*
 * The coroutine of runBlocking: its completion unparks the blocked thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

/**
 * Job of a blocking run: completing it unparks the thread that is blocked waiting for it.
 */
public final class BlockingJob extends StandaloneJob {
    public final BlockingEventLoop eventLoop;
    private final Thread blockedThread;

    public BlockingJob(ExecutionContext parentContext, Thread blockedThread, BlockingEventLoop eventLoop) {
        super(parentContext, true);
        this.blockedThread = blockedThread;
        this.eventLoop = eventLoop;
    }

    @Override
    protected void afterCompletion(Object state) {
        // A completion on the blocked thread itself needs no wake-up, because that thread is
        // already running.
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread);
        }
    }
}
