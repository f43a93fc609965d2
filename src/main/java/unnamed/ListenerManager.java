/*
 * Unregisters listeners from its service client; methodKey names the API call.
 */
package unnamed;

public class ListenerManager {
    public final ServiceClient client;

    public ListenerManager(ServiceClient client) {
        this.client = client;
    }

    public boolean unregisterListener(ListenerKey key, int methodKey) {
        return client.listeners.remove(key) != null;
    }
}
