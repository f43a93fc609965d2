/*
 * Marker type for the ClockSource held by the task holders.
 */
package unnamed;

public interface ClockSource {
}
