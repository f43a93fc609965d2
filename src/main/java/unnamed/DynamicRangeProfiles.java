/*
 * Camera2 dynamic range profile values (DynamicRangeProfiles constants) mapped to dynamic ranges.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DynamicRangeProfiles {
    public static final Map<Long, DynamicRangeProfile> BY_VALUE = new HashMap<>();

    static {
        put(1L, DynamicRangeProfile.ENCODING_SDR, 8);
        put(2L, DynamicRangeProfile.ENCODING_HLG, 10);
        put(4L, DynamicRangeProfile.ENCODING_HDR10, 10);
        put(8L, DynamicRangeProfile.ENCODING_HDR10_PLUS, 10);
        // Dolby Vision: 16..128 are the 10-bit profiles, 256..2048 the 8-bit ones.
        for (long v = 16L; v <= 2048L; v <<= 1) {
            put(v, DynamicRangeProfile.ENCODING_DOLBY_VISION, v <= 128L ? 10 : 8);
        }
    }

    private static void put(long value, int encoding, int bitDepth) {
        BY_VALUE.put(value, new DynamicRangeProfile(encoding, bitDepth));
    }
}
