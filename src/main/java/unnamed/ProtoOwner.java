/*
 * Marker type of the ProtoOwner that a restartable content captures and hands to its renderer.
 */
package unnamed;

public interface ProtoOwner {
}
