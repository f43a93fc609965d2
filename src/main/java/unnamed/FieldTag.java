/*
 * Annotation marking a tagged field.
 */
package unnamed;

public @interface FieldTag {
}
