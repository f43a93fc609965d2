/*
 * The colours that a field's layout is drawn with.
 */
package unnamed;

public final class ContentColors {
}
