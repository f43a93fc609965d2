/*
 * Multi-resolution reprocess input (API 31): stream infos and the InputConfiguration over them.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.os.Build;

import java.util.List;

/**
 * Builds a multi-resolution reprocess input. checkApi throws below API 31, where these camera2
 * classes are missing. Stream infos made from a width, a height and a physical camera id go into
 * an InputConfiguration with a format.
 */
public final class InputConfigBuilder {
    public static void checkApi() {
        if (Build.VERSION.SDK_INT < 31) {
            throw new UnsupportedOperationException("Multi-resolution input needs API 31");
        }
    }

    public static MultiResolutionStreamInfo newStreamInfo(int width, int height, String physicalCameraId) {
        return new MultiResolutionStreamInfo(width, height, physicalCameraId);
    }

    public static InputConfiguration newInputConfiguration(int format, List<MultiResolutionStreamInfo> infos) {
        // The framework constructor takes the infos first and the format second.
        return new InputConfiguration(infos, format);
    }
}
