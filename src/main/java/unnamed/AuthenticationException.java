/*
 * A failed or refused biometric authentication, with its error code.
 */
package unnamed;

public class AuthenticationException extends RuntimeException {
    public final int code;

    public AuthenticationException(String message, int code) {
        super(message);
        this.code = code;
    }
}
