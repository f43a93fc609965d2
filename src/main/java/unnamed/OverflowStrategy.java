/*
 * What a buffered channel or flow does when its buffer is full.
 */
package unnamed;

public enum OverflowStrategy {
    SUSPEND, DROP_OLDEST, DROP_LATEST
}
