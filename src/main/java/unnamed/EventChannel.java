/*
 * A buffered channel of events. trySend hands an event to a waiting receiver or buffers it; receive
 * suspends until one arrives. Once closed, receive fails with the close cause.
 */
package unnamed;

import java.util.ArrayDeque;

import kotlin.coroutines.Continuation;

public final class EventChannel {
    private final ArrayDeque<Object> buffer = new ArrayDeque<>();
    private final int capacity;
    private final OverflowStrategy overflow;
    private Continuation<Object> receiver;
    private Throwable closed;

    public EventChannel(int capacity, OverflowStrategy overflow) {
        this.capacity = capacity;
        this.overflow = overflow;
    }

    // False when closed, or when full under SUSPEND.
    public boolean trySend(Object event) {
        Continuation<Object> waiting;
        synchronized (this) {
            if (closed != null) {
                return false;
            }
            waiting = receiver;
            receiver = null;
            if (waiting == null) {
                if (buffer.size() >= capacity) {
                    if (overflow != OverflowStrategy.DROP_OLDEST) {
                        return overflow == OverflowStrategy.DROP_LATEST;
                    }
                    buffer.poll();
                }
                buffer.add(event);
                return true;
            }
        }
        waiting.resumeWith(event);
        return true;
    }

    public synchronized Object receive(Continuation<Object> continuation) {
        if (!buffer.isEmpty()) {
            return buffer.poll();
        }
        if (closed != null) {
            return Results.valueOf(new CompletedFailure(closed));
        }
        receiver = continuation;
        return SuspendMarker.COROUTINE_SUSPENDED;
    }

    // Cancelling also drops the buffered events.
    public void close(Throwable cause, boolean cancel) {
        Continuation<Object> waiting;
        synchronized (this) {
            if (closed != null) {
                return;
            }
            closed = cause != null ? cause : new IllegalStateException("Channel was closed");
            if (cancel) {
                buffer.clear();
            }
            waiting = receiver;
            receiver = null;
        }
        if (waiting != null) {
            waiting.resumeWith(Results.failure(closed));
        }
    }
}
