/*
 * Receives the handle of a new subscription.
 */
package unnamed;

public interface SubscriptionConsumer {
    void accept(Cancelable handle);
}
