/*
 * Marks a builder whose state the built messages are made from.
 */
package unnamed;

public interface BuilderOwner {
}
