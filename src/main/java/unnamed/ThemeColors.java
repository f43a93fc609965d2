/*
 * The theme's colours, indexed by colour token.
 */
package unnamed;

public final class ThemeColors {
    public final long[] colors;

    public ThemeColors(long[] colors) {
        this.colors = colors;
    }

    /** The theme a fresh composer starts with: each of the tokens 0-25 has its own opaque colour. */
    public static ThemeColors defaults() {
        long[] colors = new long[26];
        for (int token = 0; token < colors.length; token++) {
            colors[token] = 0xFF000000L | (token * 0x9E3779L & 0xFFFFFFL);
        }
        return new ThemeColors(colors);
    }

    /** The colour of the token in the theme that the composer has in effect. */
    public static long colorFor(ComposeRecorder recorder, int token) {
        return recorder.theme.colors[token];
    }
}
