/*
 * An element that may be driven by an animation.
 */
package unnamed;

public class AnimatedElement {
    public AnimationHandle animation;
}
