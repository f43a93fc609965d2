/*
 * Copies of collections.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Both return a new LinkedHashSet in the source's iteration order; later changes to the copy and
 * the source stay separate.
 */
public final class CollectionCopies {
    public static <T> Set<T> toSetCopy(Set<T> set) {
        return new LinkedHashSet<>(set);
    }

    public static <T> Set<T> toMutableSetCopy(Set<T> set) {
        return new LinkedHashSet<>(set);
    }
}
