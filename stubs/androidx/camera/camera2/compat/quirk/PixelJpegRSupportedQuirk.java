/*
 * Stand-in for CameraX's PixelJpegRSupportedQuirk, a quirk marker: while present,
 * PixelJpegRStreamMap hides JPEG_R.
 */
package androidx.camera.camera2.compat.quirk;

public class PixelJpegRSupportedQuirk {
}
