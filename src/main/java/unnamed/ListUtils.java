/*
 * List helpers.
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Copies the array's non-null elements into a new list, in their order.
 */
public final class ListUtils {
    public static <T> List<T> filterNotNull(T[] items) {
        return ArraysKt.filterNotNull(items);
    }
}
