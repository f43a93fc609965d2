/*
 * Stores a 2D float vector in one long, with the raw bits of x in the high 32 bits and y in the
 * low 32 bits. The static helpers take and return bare longs. Each one unpacks both halves,
 * computes in float and repacks, so callers need no wrapper object. The class wraps a single long
 * only for equality, hashing and printing, and these compare raw bit patterns rather than float
 * values.
 */
package unnamed;

public final class PackedVector2 {
    public final long packed;

    public PackedVector2(long packed) {
        this.packed = packed;
    }

    /**
     * Returns a copy of the vector in which each component is either kept or
     * replaced by the input value.
     *
     * @param x the new x, used when bit 0 of the mask is clear
     * @param y the new y, used when bit 1 of the mask is clear
     * @param mask a bitmask where a set bit keeps the current value of that axis
     *             and a cleared bit takes the given value.
     *             <pre>
     *             MASK  X    Y
     *             0     new  new
     *             1     keep new
     *             2     new  keep
     *             3     keep keep
     *             </pre>
     */
    public static long withComponents(long packed, float x, float y, int mask) {
        var newX = (mask & 1) != 0 ? getX(packed) : x;
        var newY = (mask & (1 << 1)) != 0 ? getY(packed) : y;
        // The low half is masked so that a y whose sign bit is set does not sign-extend over x;
        // for example, -1.0f has bits 0xBF800000, and without the mask the upper 32 bits would all
        // become ones.
        return ((long) Float.floatToRawIntBits(newX) << 32) | (Float.floatToRawIntBits(newY) & 0xFFFFFFFFL);
    }

    public static final float getX(long packed) {
        // The arithmetic shift moves x into the low 32 bits, and the int cast then drops whatever
        // sign extension the shift filled in above.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    public static final long minus(long packed, long other) {
        float x = getX(packed) - getX(other);
        float y = getY(packed) - getY(other);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static final long plus(long packed, long other) {
        float x = getX(packed) + getX(other);
        float y = getY(packed) + getY(other);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static final long times(long packed, float factor) {
        float x = getX(packed) * factor;
        float y = getY(packed) * factor;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static String format(long packed) {
        // Always appends the px/sec unit, so a vector of 1.5 and -2.0 prints as (1.5, -2.0)
        // px/sec.
        return "(" + getX(packed) + ", " + getY(packed) + ") px/sec";
    }

    @Override
    public final boolean equals(Object o) {
        // Comparing packed bits means 0.0 and -0.0 are unequal, and two identical NaN bit patterns
        // are equal, unlike float ==.
        return o instanceof PackedVector2 && packed == ((PackedVector2) o).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        return format(packed);
    }
}
