/*
 * Equality of values that may be null.
 */
package unnamed;

public final class ObjectChecks {
    public static boolean equalsNullable(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
