/*
 * A use case's configuration options; its requested dynamic range defaults to UNSPECIFIED.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class UseCaseSettings {
    public final Map<String, Object> options = new HashMap<>();

    public Object retrieveOption(String option) {
        return options.get(option);
    }

    public DynamicRangeProfile requestedDynamicRange() {
        return (DynamicRangeProfile) options.getOrDefault(ConfigOptions.DYNAMIC_RANGE, DynamicRangeProfile.UNSPECIFIED);
    }
}
