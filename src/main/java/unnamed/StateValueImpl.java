/*
 * A state and its current value.
 */
package unnamed;

public class StateValueImpl {
    public Object current;

    public Object getCurrent() {
        return current;
    }
}
