/*
 * Maps raw packed values to their boxed form.
 */
package unnamed;

public final class ValueMapper {
    public static PackedLong map(long raw) {
        return new PackedLong(raw);
    }
}
