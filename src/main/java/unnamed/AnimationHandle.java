/*
 * A running animation.
 */
package unnamed;

public interface AnimationHandle {
}
