/*
 * Passes a chained source's events on to the downstream observer until the first error; later
 * values are dropped and later errors go to the global hook.
 */
package unnamed;

public class ChainObserver implements StreamObserver {
    public final Object parent;
    public boolean done;
    public final StreamObserver downstream;
    public final int kind;

    public ChainObserver(Object parent, boolean done, StreamObserver downstream, int kind) {
        this.parent = parent;
        this.done = done;
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Cancelable handle) {
        downstream.onSubscribe(handle);
    }

    @Override
    public void onValue(Object value) {
        if (!done) {
            downstream.onValue(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (done) {
            ErrorHooks.onError(error);
            return;
        }
        done = true;
        downstream.onError(error);
    }

    @Override
    public void onFailure(Throwable error) {
        downstream.onFailure(error);
    }
}
