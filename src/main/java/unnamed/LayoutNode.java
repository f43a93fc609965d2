/*
 * A node of the layout tree.
 */
package unnamed;

public class LayoutNode {
    public final LayoutNodeDelegate layoutDelegate = new LayoutNodeDelegate();
}
