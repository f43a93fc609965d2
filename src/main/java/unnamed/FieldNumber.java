/*
 * Annotation giving a field its number.
 */
package unnamed;

public @interface FieldNumber {
    int value();
}
