/*
 * Checks the end of a range copied out of an array.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class IndexChecks {
    public static void checkRangeEnd(int end, int size) {
        ArraysKt.copyOfRangeToIndexCheck(end, size);
    }
}
