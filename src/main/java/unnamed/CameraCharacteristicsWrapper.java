/*
 * CharacteristicsSource over a camera's CameraCharacteristics.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

/**
 * Adapts CameraCharacteristics to CharacteristicsSource, so callers read values by key through the
 * interface.
 */
public final class CameraCharacteristicsWrapper implements CharacteristicsSource {
    private final CameraCharacteristics characteristics;

    public CameraCharacteristicsWrapper(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public <T> T get(CameraCharacteristics.Key<T> key) {
        // Passes straight through; a key the camera does not report returns null.
        return characteristics.get(key);
    }
}
