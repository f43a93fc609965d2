/*
 * Change-flag arithmetic of composition: bit 0 forces a run, then each parameter has three bits,
 * whose low two say uncertain (0), same (1), different (2) or static (3).
 */
package unnamed;

public final class BitUtils {
    private static final int LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0;
    private static final int HIGH_BITS = LOW_BITS << 1;

    /**
     * The flags for a restart: a parameter that was different becomes the same, since the
     * restarted call sees the values it saw last time; same and static stay.
     */
    public static int updateChangedFlags(int flags) {
        int low = flags & LOW_BITS;
        int high = flags & HIGH_BITS;
        return (flags & ~(LOW_BITS | HIGH_BITS)) | low | high >> 1 | (low << 1 & high);
    }
}
