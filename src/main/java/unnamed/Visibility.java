/*
 * Visibility of a described member.
 */
package unnamed;

public enum Visibility {
    PUBLIC
}
