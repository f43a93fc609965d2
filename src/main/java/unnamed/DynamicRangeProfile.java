/*
 * A dynamic range: its encoding and bit depth.
 */
package unnamed;

public final class DynamicRangeProfile {
    public static final int ENCODING_SDR = 1;
    public static final int ENCODING_HLG = 3;
    public static final int ENCODING_HDR10 = 4;
    public static final int ENCODING_HDR10_PLUS = 5;
    public static final int ENCODING_DOLBY_VISION = 6;

    /**
     * Zero encoding and zero depth mark the range as unspecified, so isFullySpecified returns
     * false for it.
     */
    public static final DynamicRangeProfile UNSPECIFIED = new DynamicRangeProfile(0, 0);
    public static final DynamicRangeProfile STANDARD = new DynamicRangeProfile(ENCODING_SDR, 8);
    public static final DynamicRangeProfile REQUIRED_10_BIT = new DynamicRangeProfile(ENCODING_HLG, 10);

    public final int encoding;
    public final int bitDepth;

    public DynamicRangeProfile(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    // Encoding 2 is an HDR of unspecified kind; 0 leaves encoding or depth unspecified.
    public boolean isFullySpecified() {
        // Example: (3, 10) gives true, while (2, 10) and (1, 0) both give false.
        return encoding != 0 && encoding != 2 && bitDepth != 0;
    }

    @Override
    public boolean equals(Object other) {
        // Only encoding and depth are compared, so a new (1, 8) equals STANDARD; hashCode uses the
        // same two fields to stay consistent.
        return other instanceof DynamicRangeProfile && ((DynamicRangeProfile) other).encoding == encoding
                && ((DynamicRangeProfile) other).bitDepth == bitDepth;
    }

    @Override
    public int hashCode() {
        // For STANDARD this gives 1 * 31 + 8 = 39.
        return encoding * 31 + bitDepth;
    }

    @Override
    public String toString() {
        // Example: STANDARD prints as DynamicRange@1/8.
        return "DynamicRange@" + encoding + "/" + bitDepth;
    }
}
