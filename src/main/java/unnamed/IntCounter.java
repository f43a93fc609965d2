/*
 * A mutable int shared between a loop and its callbacks.
 */
package unnamed;

public final class IntCounter {
    public int value;
}
