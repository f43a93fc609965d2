/*
 * Thrown by build when the built message lacks a required field.
 */
package unnamed;

public class InvalidBuilderException extends RuntimeException {
    public InvalidBuilderException() {
        super("Message is missing required fields");
    }
}
