/*
 * A source of camera characteristics values by key.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public interface CharacteristicsSource {
    <T> T get(CameraCharacteristics.Key<T> key);
}
