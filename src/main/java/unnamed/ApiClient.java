/*
 * An API's client: the manager of the listeners registered through it.
 */
package unnamed;

public class ApiClient extends ListenerManager {
    public ApiClient(ServiceClient client) {
        super(client);
    }
}
