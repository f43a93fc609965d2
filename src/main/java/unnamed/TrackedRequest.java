/*
 * A request tracked until it is cleared.
 */
package unnamed;

public interface TrackedRequest {
    void clear();
}
