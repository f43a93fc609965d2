/*
 * Sends a slot view's events through an event dispatcher.
 */
package unnamed;

import com.facebook.react.uimanager.events.EventDispatcher;

public class SlotEventDispatcher implements SlotEventHandler {
    public final EventDispatcher dispatcher;

    public SlotEventDispatcher(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void dispatch(Object payload) {
        dispatcher.f(payload);
    }
}
