/*
 * An animation and how far it has run, from 0 to 1.
 */
package unnamed;

public class AnimationHandleImpl implements AnimationHandle {
    public Float progress = 0f;
}
