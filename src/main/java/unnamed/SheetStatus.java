/*
 * The states of a bottom sheet.
 */
package unnamed;

public enum SheetStatus {
    SHOWN, DISMISSING, DISMISSED
}
