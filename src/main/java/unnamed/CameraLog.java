/*
 * Camera logging under one tag.
 */
package unnamed;

import android.util.Log;

public final class CameraLog {
    private static final String TAG = "CXCP";

    public static void log(String message) {
        Log.w(TAG, message);
    }
}
