/*
 * Raises the errors of broken composition state.
 */
package unnamed;

public final class ComposeErrors {
    public static void illegalState(String message) {
        Errors.illegalState(message);
    }
}
