/*
 * Marker type for the TaskListener held by the task holders.
 */
package unnamed;

public interface TaskListener {
}
