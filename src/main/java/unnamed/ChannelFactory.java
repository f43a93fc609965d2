/*
 * Creates event channels; capacity -2 is the default buffer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChannelFactory {
    public static EventChannel create(int capacity, OverflowStrategy overflow, Function1<Object, ?> onUndelivered, int mask) {
        return new EventChannel(capacity == -2 ? 64 : capacity, overflow);
    }
}
