/*
 * The event loop of each thread.
 */
package unnamed;

/**
 * Gives each thread its own BlockingEventLoop: obtain creates the loop on a thread's first call,
 * stores it in the thread-local and returns that same loop afterwards.
 */
public final class ThreadEventLoops {
    public static final ThreadLocal<BlockingEventLoop> CURRENT = new ThreadLocal<>();

    public static BlockingEventLoop obtain() {
        BlockingEventLoop loop = CURRENT.get();
        if (loop == null) {
            loop = new BlockingEventLoop(Thread.currentThread());
            CURRENT.set(loop);
        }
        return loop;
    }
}
