/*
 * The start and end offsets of a selection.
 */
package unnamed;

public record SelectionInfo(int startOffset, int endOffset) {
}
