/*
 * The default dispatcher: a fixed pool of daemon worker threads.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.CoroutineContext;

public final class DefaultDispatcherImpl extends Interceptor {
    private final ExecutorService pool;

    public DefaultDispatcherImpl(int threads) {
        // Workers are daemon threads, so idle ones do not keep the JVM from exiting; every worker
        // gets the same name.
        pool = Executors.newFixedThreadPool(threads, task -> {
            Thread thread = new Thread(task, "DefaultDispatcher-worker");
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // The context is not consulted; when all threads are busy, tasks wait in the fixed pool's
        // unbounded queue.
        pool.execute(block);
    }
}
