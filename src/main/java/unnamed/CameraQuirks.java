/*
 * The process-wide set of camera quirks, looked up by class.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class CameraQuirks {
    private static volatile CameraQuirks all = new CameraQuirks();
    private final List<Object> quirks;

    private CameraQuirks(Object... quirks) {
        this.quirks = Arrays.asList(quirks);
    }

    public static CameraQuirks getAll() {
        return all;
    }

    /** Replaces the set with the given quirks. */
    public static void setAll(Object... quirks) {
        all = new CameraQuirks(quirks);
    }

    /** The first quirk of that class, or null when absent. */
    public <T> T get(Class<T> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
