/*
 * String building steps.
 */
package unnamed;

/**
 * Builds a string in two calls: startBuilder joins three parts into a builder, and
 * appendBooleanAndClose then adds a boolean's text and an ending.
 */
public final class StringHelpers {
    public static StringBuilder startBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String appendBooleanAndClose(StringBuilder builder, boolean value, String end) {
        return builder.append(value).append(end).toString();
    }
}
