/*
 * Holds one value for whoever reads it later; as a subscription consumer, the handle it receives.
 */
package unnamed;

public class ValueHolder implements HeaderHandle, SubscriptionConsumer {
    public Object value;

    @Override
    public void accept(Cancelable handle) {
        value = handle;
    }
}
