/*
 * String tests.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Tests whether text is empty or only whitespace, using Kotlin's isBlank.
 */
public final class StringUtils {
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
