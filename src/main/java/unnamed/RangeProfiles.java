/*
 * The dynamic ranges a camera supports and those a capture may combine with each; without profiles
 * only STANDARD, unconstrained.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Translates camera2 dynamic range profile constants into DynamicRangeProfile values through
 * DynamicRangeProfiles.BY_VALUE, answering which ranges a camera supports and which ranges a
 * capture may combine with a given one; null profiles mean STANDARD only, with no constraints.
 */
public final class RangeProfiles {
    private final android.hardware.camera2.params.DynamicRangeProfiles profiles;

    public RangeProfiles(android.hardware.camera2.params.DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }

    public Set<DynamicRangeProfile> supportedRanges() {
        return profiles == null ? Set.of(DynamicRangeProfile.STANDARD) : ranges(profiles.getSupportedProfiles());
    }

    // An empty set means no constraints.
    public Set<DynamicRangeProfile> captureConstraintsFor(DynamicRangeProfile range) {
        // The first BY_VALUE key that maps to the range and is also supported by the camera
        // decides; a range without one gets the empty, unconstrained set.
        for (Map.Entry<Long, DynamicRangeProfile> entry : DynamicRangeProfiles.BY_VALUE.entrySet()) {
            if (profiles != null && entry.getValue().equals(range) && profiles.getSupportedProfiles().contains(entry.getKey())) {
                return ranges(profiles.getProfileCaptureRequestConstraints(entry.getKey()));
            }
        }
        return Set.of();
    }

    private static Set<DynamicRangeProfile> ranges(Set<Long> values) {
        Set<DynamicRangeProfile> ranges = new LinkedHashSet<>();
        for (Long value : values) {
            ranges.add(DynamicRangeProfiles.BY_VALUE.get(value));
        }
        return ranges;
    }
}
