/*
 * A mutable boolean shared between a loop and its callbacks.
 */
package unnamed;

public final class BooleanFlag {
    public boolean value;
}
