/*
 * Listens to the React host's lifecycle for the Expo host handlers.
 */
package unnamed;

import java.util.List;

public class HostLifecycleListener {
    public final List<Object> hostHandlers;

    public HostLifecycleListener(List<Object> hostHandlers) {
        this.hostHandlers = hostHandlers;
    }
}
