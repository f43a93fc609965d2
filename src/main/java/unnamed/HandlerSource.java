/*
 * Marker type for the HandlerSource held by the task holders.
 */
package unnamed;

public interface HandlerSource {
}
