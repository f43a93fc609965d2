/*
 * Compares pointer ids.
 */
package unnamed;

/**
 * Compares two pointer ids by plain value equality of their longs.
 */
public final class PointerIds {
    public static boolean equal(long first, long second) {
        return first == second;
    }
}
