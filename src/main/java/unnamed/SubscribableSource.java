/*
 * A source of values and errors that an observer subscribes to.
 */
package unnamed;

public interface SubscribableSource {
    void subscribe(StreamObserver observer);
}
