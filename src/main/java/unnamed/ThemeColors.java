/*
 * The theme's colours, indexed by colour token.
 */
package unnamed;

public final class ThemeColors {
    public final long[] colors;

    public ThemeColors(long[] colors) {
        this.colors = colors;
    }

    /** The colour of the token in the theme that the composer has in effect. */
    public static long colorFor(ComposeRecorder recorder, int token) {
        return recorder.theme.colors[token];
    }
}
