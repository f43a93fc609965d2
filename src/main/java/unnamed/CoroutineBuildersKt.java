/*
 * Provides coroutine builders. launch and async merge the scope's context with a base context,
 * pick a start mode from a default-argument mask, create a job and start it. runBlocking starts a
 * job on the calling thread, pumps an event loop and parks until the job completes, then returns
 * its result or rethrows its failure. withContext merges the continuation's context with a new one
 * and takes one of three paths: same context, different interceptor (dispatched), or same
 * interceptor (undispatched with thread context swapped). Every throwable escapes unchecked
 * through sneakyThrow.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineBuildersKt {

    public static StandaloneJob launch(LaunchScope coroutineScope, ScopedContext scopedContext, Function2 block, int mask) {
        ExecutionContext baseContext = scopedContext;
        // Bit 0 of the mask discards the supplied context in favour of the empty one.
        if ((1 & mask) != 0) {
            baseContext = EmptyExecutionContext.INSTANCE;
        }
        StartMode start;
        // A set bit 1 chooses DEFAULT and a clear bit 1 chooses UNDISPATCHED; for example, mask 3
        // gives an empty base context with DEFAULT start.
        if ((mask & 2) != 0) {
            start = StartMode.DEFAULT;
        } else {
            start = StartMode.UNDISPATCHED;
        }

        ExecutionContext context = ContextMerging.newContext(coroutineScope, baseContext);
        StandaloneJob coroutine = start == StartMode.LAZY ? new LazyStandaloneJob(context, block)
                : new StandaloneJob(context, true);
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    public static Object runBlocking$default(Function2 block) {
        return runBlocking(EmptyExecutionContext.INSTANCE, block);
    }

    public static EmptyJob createEmptyJob() {
        return new EmptyJob(0);
    }

    public static DeferredJob async(LaunchScope coroutineScope, ExecutionContext baseContext, StartMode start, Function2 block, int mask) {
        // Mask bits 1 and 2 replace the base context and the start mode respectively; mask 2, for
        // example, keeps the caller's context but forces DEFAULT.
        if ((mask & 1) != 0) {
            baseContext = EmptyExecutionContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = StartMode.DEFAULT;
        }
        ExecutionContext context = ContextMerging.newContext(coroutineScope, baseContext);
        DeferredJob asyncCoroutine = start == StartMode.LAZY ? new LazyDeferredJob(context, block) :
                             new DeferredJob(context, true);
        asyncCoroutine.start(start, asyncCoroutine, block);
        return asyncCoroutine;
    }

    public static final Object runBlocking(ExecutionContext context, Function2 block) {
        try {
            InterceptorKey key = InterceptorKey.INSTANCE;
            Interceptor interceptor = (Interceptor) context.get(key);
            EmptyExecutionContext empty = EmptyExecutionContext.INSTANCE;
            BlockingEventLoop eventLoop;
            ExecutionContext newContext;
            // With no interceptor in the context, an event loop obtained for this thread is added
            // to the context.
            if (interceptor == null) {
                eventLoop = ThreadEventLoops.obtain();
                newContext = ContextMerging.foldContexts(empty, context.plus(eventLoop), true);
                DefaultDispatcherImpl dispatcher = DispatcherHolder.DEFAULT;
                // The default dispatcher is added only if the folded context still lacks an
                // interceptor.
                if (newContext != dispatcher && newContext.get(key) == null) {
                    newContext = newContext.plus(dispatcher);
                }
            } else {
                // With an interceptor supplied, the loop is whatever the thread currently holds
                // and may be null.
                eventLoop = (BlockingEventLoop) ThreadEventLoops.CURRENT.get();
                newContext = ContextMerging.foldContexts(empty, context, true);
                DefaultDispatcherImpl dispatcher = DispatcherHolder.DEFAULT;
                if (newContext != dispatcher && newContext.get(key) == null) {
                    newContext = newContext.plus(dispatcher);
                }
            }
            BlockingJob coroutine = new BlockingJob(newContext, Thread.currentThread(), eventLoop);
            coroutine.start(StartMode.DEFAULT, coroutine, block);
            BlockingEventLoop loop = coroutine.eventLoop;
            // The use count rises before the wait loop and falls in the finally block, so the two
            // stay balanced even if event processing throws.
            if (loop != null) {
                loop.incrementUseCount(false);
            }
            try {
                while (true) {
                    // Without a loop, the thread parks for the maximum time and relies on being
                    // unparked.
                    long parkNanos = loop != null ? loop.processNextEvent() : Long.MAX_VALUE;
                    // Completion is checked after processing events and before parking, so a job
                    // finished by the last event returns without parking.
                    if (coroutine.isCompleted()) {
                        break;
                    }
                    LockSupport.parkNanos(coroutine, parkNanos);
                    // Thread.interrupted clears the flag. Interruption cancels the job, but the
                    // loop still waits until the job reports completed.
                    if (Thread.interrupted()) {
                        coroutine.cancelCoroutine(new InterruptedException());
                    }
                }
            } finally {
                if (loop != null) {
                    loop.decrementUseCount(false);
                }
            }
            Object result = JobStates.unbox(coroutine.currentState());
            CompletedFailure failure;
            // A failed final state is rethrown as its original cause; any other state is returned
            // unboxed.
            if (result instanceof CompletedFailure) {
                failure = (CompletedFailure) result;
            } else {
                failure = null;
            }
            if (failure != null) {
                throw failure.cause;
            }
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final Object withContext(ExecutionContext context, Function2 block, ContinuationLike continuation) {
        try {
            ExecutionContext oldContext = continuation.getContext();
            ExecutionContext newContext;
            // The context is merged with plain plus when the fold yields false, and with
            // foldContexts otherwise.
            if (!(Boolean) context.fold(Boolean.FALSE, new ContextLambdas(8))) {
                newContext = oldContext.plus(context);
            } else {
                newContext = ContextMerging.foldContexts(oldContext, context, false);
            }
            ContextChecks.checkActive(newContext);
            Object result;
            // When the merged context is the caller's own context, the block starts in the
            // caller's frame without dispatch.
            if (newContext == oldContext) {
                SameContextCoroutine coroutine = new SameContextCoroutine(continuation, newContext);
                result = UndispatchedStart.startUndispatched(coroutine, true, coroutine, block);
            } else {
                InterceptorKey key = InterceptorKey.INSTANCE;
                // A different interceptor means the block must be dispatched rather than run
                // inline.
                if (!ObjectChecks.equalsNullable(newContext.get(key), oldContext.get(key))) {
                    DispatchedContextCoroutine coroutine = new DispatchedContextCoroutine(continuation, newContext);
                    try {
                        DispatchedResume.resumeCancellable(
                                Coroutines.intercepted(Coroutines.createCoroutine(coroutine, coroutine, block)), Unit.INSTANCE);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable;
                        // A DispatchException is unwrapped so that both the coroutine's completion
                        // and the caller see the underlying cause.
                        if (cause instanceof DispatchException) {
                            cause = ((DispatchException) cause).wrapped;
                        }
                        coroutine.resumeWith(Results.failure(cause));
                        throw cause;
                    }
                    AtomicIntegerFieldUpdater decision = DispatchedContextCoroutine.DECISION;
                    // Decision 2 means the block already finished, so its result is returned
                    // directly. Any other non-zero state means a prior suspension. A successful
                    // compare-and-set from 0 to 1 marks this call as suspended; a failed one
                    // retries against the new state.
                    do {
                        int state = decision.get(coroutine);
                        if (state != 0) {
                            if (state == 2) {
                                result = JobStates.unbox(coroutine.currentState());
                                if (result instanceof CompletedFailure) {
                                    throw ((CompletedFailure) result).cause;
                                }
                                return result;
                            }
                            Errors.illegalState("Already suspended");
                            return null;
                        }
                    } while (!decision.compareAndSet(coroutine, 0, 1));
                    return SuspendMarker.COROUTINE_SUSPENDED;
                }
                UndispatchedCoroutine undispatched = new UndispatchedCoroutine(continuation, newContext);
                ExecutionContext threadContext = undispatched.context;
                // The thread context is updated only for the undispatched start and is restored in
                // finally, even if the block throws.
                Object oldValue = ThreadContexts.update(threadContext, null);
                try {
                    result = UndispatchedStart.startUndispatched(undispatched, true, undispatched, block);
                } finally {
                    ThreadContexts.restore(threadContext, oldValue);
                }
            }
            return result;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at runtime. The RuntimeException return type lets
        // callers write throw sneakyThrow(e) so the compiler sees the path end.
        throw (T) thrown;
    }
}
