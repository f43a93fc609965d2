/*
 * Marker type of the ExtraProvider that a restartable content captures and hands to its renderer.
 */
package unnamed;

public interface ExtraProvider {
}
