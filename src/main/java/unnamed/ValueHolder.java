/*
 * Holds one value for whoever reads it later.
 */
package unnamed;

public class ValueHolder implements HeaderHandle {
    public Object value;
}
