/*
 * Marker type for the TaskSource held by the task holders.
 */
package unnamed;

public interface TaskSource {
}
