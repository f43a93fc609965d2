/*
 * Thrown when input does not hold a whole message; carries the part read before the failure.
 */
package unnamed;

import java.io.IOException;

public class ParseException extends IOException {
    public MessageLite unfinishedMessage;

    public ParseException(String message) {
        super(message);
    }
}
