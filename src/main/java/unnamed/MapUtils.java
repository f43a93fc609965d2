/*
 * Map helpers.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {
    /** A map of the pairs, in their order. */
    public static <K, V> Map<K, V> mapOf(Pair<K, V>[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
