/*
 * The scope a deferred action is scheduled in.
 */
package unnamed;

public interface ActionScope {
}
