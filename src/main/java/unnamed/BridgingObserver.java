/*
 * Bridges events to the downstream observer through a handler: mode bit 1 posts values, bit 2
 * errors and failures; the rest, and the subscription handle, pass at once.
 */
package unnamed;

public final class BridgingObserver implements StreamObserver {
    public final StreamObserver downstream;
    public final int mode;
    public final ResultHandler handler;

    public BridgingObserver(StreamObserver downstream, int mode, ResultHandler handler) {
        this.downstream = downstream;
        this.mode = mode;
        this.handler = handler;
    }

    private void deliver(int bit, Runnable event) {
        if ((mode & bit) != 0) {
            handler.post(event);
        } else {
            event.run();
        }
    }

    @Override
    public void onSubscribe(Cancelable handle) {
        downstream.onSubscribe(handle);
    }

    @Override
    public void onValue(Object value) {
        deliver(1, () -> downstream.onValue(value));
    }

    @Override
    public void onError(Throwable error) {
        deliver(2, () -> downstream.onError(error));
    }

    @Override
    public void onFailure(Throwable error) {
        deliver(2, () -> downstream.onFailure(error));
    }
}
