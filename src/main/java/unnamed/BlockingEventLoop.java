/*
 * A thread's event loop: tasks dispatched to it queue up and run on that thread as it processes
 * events; dispatching from another thread unparks it.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

import kotlin.coroutines.CoroutineContext;

public final class BlockingEventLoop extends Interceptor {
    // Unconfined uses are counted from this bit of the use count up.
    public static final int FLAGS = 32;
    private final Thread thread;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private long useCount;

    public BlockingEventLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread);
        }
    }

    // Runs one queued task; returns 0 when more wait, else the longest park.
    public long processNextEvent() {
        Runnable task = queue.poll();
        if (task != null) {
            task.run();
        }
        return queue.isEmpty() ? Long.MAX_VALUE : 0L;
    }

    public void incrementUseCount(boolean unconfined) {
        useCount += unconfined ? 1L << FLAGS : 1L;
    }

    // When its last use ends, the loop leaves its thread.
    public void decrementUseCount(boolean unconfined) {
        useCount -= unconfined ? 1L << FLAGS : 1L;
        if (useCount == 0 && ThreadEventLoops.CURRENT.get() == this) {
            ThreadEventLoops.CURRENT.remove();
        }
    }
}
