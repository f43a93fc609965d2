/*
 * The connected service: the listener keys registered with it, each with its flag.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceClient {
    public final Map<ListenerKey, Boolean> listeners = new ConcurrentHashMap<>();

    public void registerListener(ListenerKey key, boolean flag, TaskResult result) {
        listeners.put(key, flag);
        result.setResult(Boolean.TRUE);
    }
}
