/*
 * The camera quirks of this device, looked up by class.
 */
package unnamed;

import android.os.Build;

import androidx.camera.camera2.compat.quirk.PixelJpegRSupportedQuirk;

import java.util.Arrays;
import java.util.List;

public final class CameraQuirks {
    private final List<Object> quirks;

    private CameraQuirks(Object... quirks) {
        this.quirks = Arrays.asList(quirks);
    }

    /** The quirks that apply to this device, read when asked: Pixel devices support JPEG_R. */
    public static CameraQuirks getAll() {
        return "google".equalsIgnoreCase(Build.BRAND)
                ? new CameraQuirks(new PixelJpegRSupportedQuirk()) : new CameraQuirks();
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
