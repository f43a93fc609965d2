/*
 * Builds int ranges.
 */
package unnamed;

public final class Ranges {
    /** From from up to to, excluded. */
    public static IntRange until(int from, int to) {
        return new IntRange(from, to - 1);
    }
}
