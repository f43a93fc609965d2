/*
 * A layout node's measure pass and, when there is one, its lookahead pass.
 */
package unnamed;

public class LayoutNodeDelegate {
    public final LookaheadDelegate measureDelegate = new LookaheadDelegate();
    public LookaheadDelegate lookaheadDelegate;
}
