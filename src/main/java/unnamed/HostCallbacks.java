/*
 * Callbacks of the component that a host view belongs to.
 */
package unnamed;

public interface HostCallbacks {
}
