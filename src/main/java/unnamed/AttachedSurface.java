/*
 * A surface already attached to the camera, with its dynamic range.
 */
package unnamed;

public record AttachedSurface(DynamicRangeProfile dynamicRange) {
}
