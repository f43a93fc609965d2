/*
 * A state and its current value.
 */
package unnamed;

public class StateValueImpl implements StateValue {
    public Object current;

    public Object getCurrent() {
        return current;
    }
}
