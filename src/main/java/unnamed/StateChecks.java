/*
 * Checks of state.
 */
package unnamed;

/**
 * Throws IllegalStateException with the given message whenever the condition is false.
 */
public final class StateChecks {
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
