/*
 * Base of the asynchronous sources: subscribe hands the observer to subscribeActual.
 */
package unnamed;

public abstract class AsyncSource implements ResultSource {
    @Override
    public final void subscribe(StreamObserver observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(StreamObserver observer);
}
