/*
 * Exercises the coroutine builders runBlocking, launch, async, withContext and createEmptyJob. Two
 * interceptors steer where blocks run: inline runs each task at once, and queue stores it so the
 * test runs it by hand. later suspends a block and resumes it from a new thread, and Caller is a
 * future that completes when resumed, so results sent through a continuation can be awaited. Each
 * test has a timeout so a missed resume fails instead of hanging.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.concurrent.*;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import org.junit.Test;

public class CoroutineBuildersTest {
    static final Object SUSPENDED = SuspendMarker.COROUTINE_SUSPENDED;
    /**
     * The scope's own context is empty, so only the context passed to each builder picks the
     * dispatcher.
     */
    final LaunchScope scope = () -> EmptyExecutionContext.INSTANCE;
    /**
     * JUnit makes a new instance per test, so each test starts with an empty queue and get(0) is
     * that test's first task.
     */
    final ArrayList<Runnable> queued = new ArrayList<>();
    final Interceptor inline = new Interceptor() {
        public void dispatch(CoroutineContext c, Runnable r) { r.run(); }
    };
    final Interceptor queue = new Interceptor() {
        public void dispatch(CoroutineContext c, Runnable r) { queued.add(r); }
    };

    // Suspends, then another thread resumes the block's continuation with value.
    static Function2<Object, Object, Object> later(Object value) {
        return (r, c) -> {
            new Thread(() -> ((ContinuationLike) c).resumeWith(value)).start();
            return SUSPENDED;
        };
    }

    static Object block(Function2<Object, Object, Object> b) {
        return CoroutineBuildersKt.runBlocking$default(b);
    }

    /**
     * resumeWith completes the future, so get waits for the continuation's result.
     */
    static class Caller extends CompletableFuture<Object> implements ContinuationLike {
        final ExecutionContext context;
        Caller(ExecutionContext context) { this.context = context; }
        public ExecutionContext getContext() { return context; }
        public void resumeWith(Object result) { complete(result); }
    }

    @Test(timeout = 20000)
    public void runBlockingReturnsRethrowsAndIsCancelledByInterrupt() throws Exception {
        Thread[] ran = new Thread[1];
        // The block runs on the calling thread, suspends, and runBlocking returns 42 once the
        // other thread resumes it.
        assertEquals(42, block((r, c) -> { ran[0] = Thread.currentThread(); return later(42).invoke(r, c); }));
        assertSame(Thread.currentThread(), ran[0]);
        IllegalStateException boom = new IllegalStateException();
        try {
            // An exception thrown by the block comes out of runBlocking as the same instance.
            block((r, c) -> { throw boom; });
            fail();
        } catch (IllegalStateException e) {
            assertSame(boom, e);
        }
        Throwable[] caught = new Throwable[1];
        CountDownLatch started = new CountDownLatch(1);
        // This block suspends and is never resumed; the latch makes sure the interrupt comes only
        // after the block has started.
        Thread t = new Thread(() -> {
            try { block((r, c) -> { started.countDown(); return SUSPENDED; }); } catch (Throwable e) { caught[0] = e; }
        });
        t.start();
        started.await();
        t.interrupt();
        t.join(5000);
        // The interrupt ends the wait, and runBlocking throws InterruptedException on that thread.
        assertTrue(caught[0] instanceof InterruptedException);
    }

    @Test(timeout = 20000)
    public void launchMaskPicksContextAndStart() {
        Thread[] ran = new Thread[1];
        ScopedContext given = new ScopedContext(EmptyExecutionContext.INSTANCE, queue);
        // Mask 0 starts the block at once on the current thread, bypassing the queue interceptor;
        // since it stays suspended, cancel succeeds.
        StandaloneJob undispatched = CoroutineBuildersKt.launch(scope, given, (r, c) -> { ran[0] = Thread.currentThread(); return SUSPENDED; }, 0);
        assertSame(Thread.currentThread(), ran[0]);
        assertTrue(queued.isEmpty());
        assertTrue(undispatched.cancel());
        // Mask 2 dispatches through the given context's interceptor, so one task waits in the
        // queue and running it completes the job.
        StandaloneJob dispatched = CoroutineBuildersKt.launch(scope, given, (r, c) -> 1, 2);
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertTrue(dispatched.isCompleted());
        // Mask 3 with no context runs on a pool thread whose name starts with "DefaultDispatcher";
        // joining inside runBlocking waits for it.
        StandaloneJob pooled = CoroutineBuildersKt.launch(scope, null, (r, c) -> ran[0] = Thread.currentThread(), 3);
        block((r, c) -> pooled.join((ContinuationLike) c));
        assertTrue(ran[0].getName().startsWith("DefaultDispatcher"));
    }

    @Test(timeout = 20000)
    public void launchCancelledBeforeItsTaskRunsSkipsTheBlock() {
        boolean[] ran = new boolean[1];
        StandaloneJob job = CoroutineBuildersKt.launch(scope, new ScopedContext(EmptyExecutionContext.INSTANCE, queue),
                (r, c) -> ran[0] = true, 2);
        // Cancelling before the queued task runs lets join return at once, and running the task
        // afterwards skips the block.
        job.cancel();
        block((r, c) -> job.join((ContinuationLike) c));
        queued.get(0).run();
        assertFalse(ran[0]);
    }

    @Test(timeout = 20000)
    public void asyncReturnsResultAndLazyWaitsForStart() {
        int[] runs = new int[1];
        // A lazy job does not run until awaited; await starts it once and returns 1.
        DeferredJob lazy = CoroutineBuildersKt.async(scope, EmptyExecutionContext.INSTANCE, StartMode.LAZY, (r, c) -> ++runs[0], 0);
        assertEquals(0, runs[0]);
        assertEquals(1, block((r, c) -> lazy.await((ContinuationLike) c)));
        // await suspends until the other thread resumes the block with "x".
        DeferredJob eager = CoroutineBuildersKt.async(scope, null, StartMode.LAZY, later("x"), 3);
        assertEquals("x", block((r, c) -> eager.await((ContinuationLike) c)));
    }

    @Test(timeout = 20000)
    public void withContextTakesThreePaths() throws Exception {
        Caller same = new Caller(new ScopedContext(EmptyExecutionContext.INSTANCE, inline));
        // The empty context changes nothing, so the block runs directly and its value 5 is
        // returned at once.
        assertEquals(5, CoroutineBuildersKt.withContext(EmptyExecutionContext.INSTANCE, (r, c) -> 5, same));
        // When the block suspends on that path, withContext returns the marker and the caller is
        // resumed later with 6.
        assertSame(SUSPENDED, CoroutineBuildersKt.withContext(EmptyExecutionContext.INSTANCE, later(6), same));
        assertEquals(6, same.get(5, TimeUnit.SECONDS));

        Caller other = new Caller(EmptyExecutionContext.INSTANCE);
        // A different interceptor dispatches the block through the queue; the caller gets 7 only
        // after the queued task runs.
        assertSame(SUSPENDED, CoroutineBuildersKt.withContext(queue, (r, c) -> 7, other));
        queued.get(0).run();
        assertEquals(7, other.get());
        // The inline interceptor finishes the task during dispatch, so 8 is returned directly
        // instead of the marker.
        assertEquals(8, CoroutineBuildersKt.withContext(inline, (r, c) -> 8, other));
        RejectedExecutionException rejected = new RejectedExecutionException();
        Interceptor failing = new Interceptor() {
            // An exception from dispatch comes out of withContext as the same instance.
            public void dispatch(CoroutineContext c, Runnable r) { throw rejected; }
        };
        try {
            CoroutineBuildersKt.withContext(failing, (r, c) -> 9, new Caller(EmptyExecutionContext.INSTANCE));
            fail();
        } catch (RejectedExecutionException e) {
            assertSame(rejected, e);
        }

        Caller again = new Caller(new ScopedContext(EmptyExecutionContext.INSTANCE, inline));
        Object[] seen = new Object[1];
        // While the block runs, the thread-local current context is the one held by an
        // UndispatchedCoroutine stored under the empty job key.
        assertEquals(10, CoroutineBuildersKt.withContext(inline, (r, c) -> {
            seen[0] = ThreadContexts.CURRENT.get();
            return 10;
        }, again));
        assertSame(((UndispatchedCoroutine) ((CoroutineContext) seen[0]).get(EmptyJob.KEY)).context, seen[0]);
        // The thread-local is cleared again once withContext returns.
        assertNull(ThreadContexts.CURRENT.get());
    }

    @Test(timeout = 20000)
    public void emptyJobIsActiveUntilCancelled() {
        EmptyJob job = CoroutineBuildersKt.createEmptyJob();
        assertTrue(job.isActive());
        assertTrue(job.cancel());
        assertFalse(job.cancel());
        // Only the first cancel succeeds, and the job's state is then a failure whose cause is a
        // CancellationException.
        assertTrue(((CompletedFailure) job.currentState()).cause instanceof CancellationException);
    }
}
