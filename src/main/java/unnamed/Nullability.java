/*
 * Definite nullability of a type.
 */
package unnamed;

public enum Nullability {
    NULLABLE,
    NOT_NULL
}
