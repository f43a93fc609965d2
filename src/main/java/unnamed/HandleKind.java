/*
 * The selection handle being dragged.
 */
package unnamed;

public enum HandleKind {
    Cursor,
    Selection
}
