/*
 * Wraps a stream configuration map so the JPEG_R format is hidden when PixelJpegRSupportedQuirk is
 * present. In that case the format is dropped from output formats, gets null sizes and reports
 * zero frame duration. Without the quirk every call goes straight to the superclass. The quirk
 * lookup runs on every call rather than being cached.
 */
package unnamed;

import android.util.Size;

import androidx.camera.camera2.compat.quirk.PixelJpegRSupportedQuirk;

import java.util.ArrayList;

public final class PixelJpegRStreamMap extends StreamConfigMap {
    public static boolean isJpegRSupported() {
        return CameraQuirks.getAll().get(PixelJpegRSupportedQuirk.class) != null;
    }

    @Override
    public final Integer[] getOutputFormats() {
        Integer[] baseFormatsNullable = super.getOutputFormats();

        if (!isJpegRSupported()) {
            return baseFormatsNullable;
        }

        // A null base format list passes through unchanged.
        if (baseFormatsNullable == null) {
            return null;
        }

        ArrayList<Number> filteredList = new ArrayList<>();
        int len = baseFormatsNullable.length;

        for (int i = 0; i < len; i++) {
            Number format = baseFormatsNullable[i];

            // 4101 is ImageFormat.JPEG_R
            if (format.intValue() != 4101) {
                filteredList.add(format);
            }
        }

        // The typed empty array makes toArray return an Integer[], so the cast holds; e.g. three
        // base formats with one JPEG_R entry give a two-element array.
        Object[] emptyTypedArray = new Integer[0];
        return (Integer[]) filteredList.toArray(emptyTypedArray);
    }

    @Override
    public final long getOutputFrameDuration(int i, Size size) {
        size.getClass();
        // size is null-checked even when the call is delegated to the superclass.
        if (i != 4101 || !isJpegRSupported()) {
            return super.getOutputFrameDuration(i, size);
        }
        return 0;
    }

    @Override
    public final Size[] getOutputSizes(int i) {
        if (i == 4101 && isJpegRSupported()) {
            return null;
        }
        return super.getOutputSizes(i);
    }

    public PixelJpegRStreamMap(Object configMap) {
        super(configMap);
    }
}
