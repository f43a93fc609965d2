/*
 * Options a deferred action is scheduled with.
 */
package unnamed;

public interface ActionOptions {
}
