/*
 * Raises the error of an index that overflowed.
 */
package unnamed;

public final class CollectionErrors {
    public static void indexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
