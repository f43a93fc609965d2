/*
 * Wraps a camera2 StreamConfigurationMap: output formats, sizes and minimum frame durations.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Arrays;

/**
 * Adapts a camera2 StreamConfigurationMap that arrives as a plain Object; the constructor casts
 * it, so a wrong type fails there with ClassCastException. Output formats come back boxed as
 * Integer[], while output sizes and minimum frame durations pass straight through for each format.
 */
public class StreamConfigMap {
    private final StreamConfigurationMap map;

    public StreamConfigMap(Object configMap) {
        this.map = (StreamConfigurationMap) configMap;
    }

    public Integer[] getOutputFormats() {
        return Arrays.stream(map.getOutputFormats()).boxed().toArray(Integer[]::new);
    }

    public Size[] getOutputSizes(int format) {
        return map.getOutputSizes(format);
    }

    public long getOutputFrameDuration(int format, Size size) {
        return map.getOutputMinFrameDuration(format, size);
    }
}
