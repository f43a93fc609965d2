/*
 * Observes a stream: its subscription handle, values and errors, and the failure of a pending update.
 */
package unnamed;

public interface StreamObserver {
    void onSubscribe(Cancelable handle);

    void onValue(Object value);

    void onError(Throwable error);

    void onFailure(Throwable error);
}
