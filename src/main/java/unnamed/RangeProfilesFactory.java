/*
 * Reads a camera's dynamic range profiles (API 33+).
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

/**
 * Reads the dynamic range profiles characteristic only on API 33 and later, where it exists;
 * earlier devices pass null, meaning STANDARD only.
 */
public final class RangeProfilesFactory {
    public static RangeProfilesWrapper create(CharacteristicsSource characteristics) {
        return new RangeProfilesWrapper(new RangeProfiles(Build.VERSION.SDK_INT >= 33
                ? characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) : null));
    }
}
