/*
 * Emits a view's events through the dispatcher of its React context.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.EventDispatcher;

public class EventEmitterWrapper {
    public final ReactContext context;
    public final EventDispatcher dispatcher;
    public final int viewId;

    public EventEmitterWrapper(ReactContext context, EventDispatcher dispatcher, int viewId) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.viewId = viewId;
    }
}
