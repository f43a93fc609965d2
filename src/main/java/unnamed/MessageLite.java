/*
 * A message that a builder can merge; it tells whether all its required fields are set.
 */
package unnamed;

public interface MessageLite {
    boolean isInitialized();
}
