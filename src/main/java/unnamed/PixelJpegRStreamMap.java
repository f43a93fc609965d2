/*
 * Wraps a stream configuration map so the JPEG_R format is hidden when PixelJpegRSupportedQuirk is
 * present. In that case the format is dropped from output formats, gets null sizes and reports
 * zero frame duration. Without the quirk every call goes straight to the superclass. The quirk
 * lookup runs on every call rather than being cached.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.PixelJpegRSupportedQuirk;

import java.util.ArrayList;

public final class PixelJpegRStreamMap extends StreamConfigMap {
    public static boolean isJpegRSupported() {
        return CameraQuirks.getAll().get(PixelJpegRSupportedQuirk.class) != null;
    }

    @Override
    public final Integer[] getOutputFormats() {
        Integer[] baseFormats = super.getOutputFormats();

        if (!isJpegRSupported()) {
            return baseFormats;
        }

        // A null base format list passes through unchanged.
        if (baseFormats == null) {
            return null;
        }

        ArrayList<Integer> filteredList = new ArrayList<>();
        int len = baseFormats.length;

        for (int i = 0; i < len; i++) {
            Integer format = baseFormats[i];

            if (format.intValue() != ImageFormat.JPEG_R) {
                filteredList.add(format);
            }
        }

        // E.g. three base formats with one JPEG_R entry give a two-element array.
        return filteredList.toArray(new Integer[0]);
    }

    @Override
    public final long getOutputFrameDuration(int format, Size size) {
        size.getClass();
        // size is null-checked even when the call is delegated to the superclass.
        if (format != ImageFormat.JPEG_R || !isJpegRSupported()) {
            return super.getOutputFrameDuration(format, size);
        }
        return 0;
    }

    @Override
    public final Size[] getOutputSizes(int format) {
        if (format == ImageFormat.JPEG_R && isJpegRSupported()) {
            return null;
        }
        return super.getOutputSizes(format);
    }

    public PixelJpegRStreamMap(Object configMap) {
        super(configMap);
    }
}
