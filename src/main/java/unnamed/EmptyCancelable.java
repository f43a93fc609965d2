/*
 * A handle with nothing to cancel.
 */
package unnamed;

public enum EmptyCancelable implements Cancelable {
    INSTANCE;

    @Override
    public void cancel() {
    }
}
