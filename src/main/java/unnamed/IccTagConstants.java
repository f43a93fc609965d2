/*
 * Exposes iccTag, the code fourCc computes from "ICCP".
 */
package unnamed;

/**
 * Holds the four-character code of the ICCP chunk.
 */
public final class IccTagConstants extends FourCcHolder {
    public static final int iccTag = FourCcHolder.fourCc("ICCP");
}
