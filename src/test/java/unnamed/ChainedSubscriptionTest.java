/*
 * Checks how ChainedSubscription passes a source's events to an observer for kinds 0 to 4, each
 * with its own third argument. One shared source emits a handle, the values 1 and 2 and then two
 * errors, and a Recorder logs every call in order. The test compares what reaches the recorder
 * right after subscribing and after any deferred tasks run, and counts errors routed to a global
 * hook that it restores in a finally block.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ChainedSubscriptionTest {
    static final RuntimeException BOOM = new RuntimeException("boom");

    /** Emits its handle, the values 1 and 2, then two errors. */
    static final AsyncSource SOURCE = new AsyncSource() {
        @Override
        public void subscribeActual(StreamObserver observer) {
            // Sending a second error after the first lets each kind show whether it stops at the
            // first error.
            observer.onSubscribe(EmptyCancelable.INSTANCE);
            observer.onValue(1);
            observer.onValue(2);
            observer.onError(BOOM);
            observer.onError(new IllegalStateException("late"));
        }
    };

    static final class Recorder implements StreamObserver {
        final List<Object> events = new ArrayList<>();

        public void onSubscribe(Cancelable handle) {
            events.add(handle);
        }

        public void onValue(Object value) {
            events.add(value);
        }

        /**
         * Only the message is recorded, so the expected lists can hold "boom" and "late" as
         * strings.
         */
        public void onError(Throwable error) {
            events.add(error.getMessage());
        }

        /**
         * "failure" appears in none of the expected lists, so no kind tested here calls onFailure.
         */
        public void onFailure(Throwable error) {
            events.add("failure");
        }
    }

    /**
     * The recorder's list is returned while still live, so tasks run later add to the list the
     * test already holds.
     */
    private static List<Object> run(ChainedSubscription subscription) {
        Recorder recorder = new Recorder();
        subscription.subscribe(recorder);
        return recorder.events;
    }

    @Test
    public void eachKindDeliversValuesAndErrorsDownstream() {
        List<Object> all = List.of(EmptyCancelable.INSTANCE, 1, 2, "boom", "late");
        List<Object> terminated = List.of(EmptyCancelable.INSTANCE, 1, 2, "boom");
        List<Throwable> hooked = new ArrayList<>();
        // Errors that are not delivered go to this hook; the finally block clears it so other
        // tests are not affected.
        ErrorHooks.handler = hooked::add;
        try {
            List<Runnable> posted = new ArrayList<>();
            // Kind 0 delivers onSubscribe at once and posts the remaining events as Runnables to
            // the handler.
            List<Object> bridged = run(new ChainedSubscription(SOURCE, 0, (ResultHandler) posted::add));
            assertEquals(List.of(EmptyCancelable.INSTANCE), bridged);
            posted.forEach(Runnable::run);
            assertEquals(all, bridged);

            List<Runnable> tasks = new ArrayList<>();
            // Kind 1 delivers nothing until the executor's tasks run, then every event in order.
            List<Object> onExecutor = run(new ChainedSubscription(SOURCE, 1, (TaskExecutor) tasks::add));
            assertTrue(onExecutor.isEmpty());
            tasks.forEach(Runnable::run);
            assertEquals(all, onExecutor);

            // Kind 4 stops after "boom" and sends "late" to the hook, which is why the hook holds
            // one error; kind 2 wrapped around it passes on what it gets.
            ChainedSubscription inner = new ChainedSubscription(SOURCE, 4, null);
            assertEquals(terminated, run(new ChainedSubscription(inner, 2, null)));
            assertEquals(1, hooked.size());

            ValueHolder holder = new ValueHolder();
            // Kind 3 delivers every event and also stores the subscription handle in the holder.
            assertEquals(all, run(new ChainedSubscription(SOURCE, 3, holder)));
            assertSame(EmptyCancelable.INSTANCE, holder.value);

            // Subscribing inner again runs the source again, so a second "late" reaches the hook.
            assertEquals(terminated, run(inner));
            assertEquals(2, hooked.size());
        } finally {
            ErrorHooks.handler = null;
        }
    }
}
