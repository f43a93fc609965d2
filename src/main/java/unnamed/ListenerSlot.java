/*
 * Holds a listener and the key it is registered under; both are cleared when the slot is detached.
 */
package unnamed;

public class ListenerSlot {
    public ListenerKey key;
    public ResultCallback listener;

    public ListenerSlot(ListenerKey key, ResultCallback listener) {
        this.key = key;
        this.listener = listener;
    }
}
