/*
 * Finishes a string builder.
 */
package unnamed;

/**
 * Appends the text and then the end character, and returns the builder's whole contents.
 */
public final class BuilderUtils {
    public static String appendAndClose(StringBuilder builder, String text, char end) {
        return builder.append(text).append(end).toString();
    }
}
