/*
 * A layout pass of a node, and whether it must lay out again.
 */
package unnamed;

public class LookaheadDelegate {
    public boolean needsRelayout;
}
