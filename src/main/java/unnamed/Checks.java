/*
 * Raises the error of a failed requirement.
 */
package unnamed;

public final class Checks {
    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }
}
