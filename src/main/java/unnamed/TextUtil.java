/*
 * Text helpers.
 */
package unnamed;

/**
 * Wraps a value's string form, with prefix before and suffix after; the parameters come in the
 * order value, suffix, prefix.
 */
public final class TextUtil {
    public static String surround(Object value, String suffix, String prefix) {
        return prefix + value + suffix;
    }
}
