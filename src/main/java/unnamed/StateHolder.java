/*
 * Marker type of the StateHolder that a restartable content captures and hands to its renderer.
 */
package unnamed;

public interface StateHolder {
}
