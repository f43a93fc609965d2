/*
 * Marker type for the ConfigSource held by the task holders.
 */
package unnamed;

public interface ConfigSource {
}
