/*
 * Camera logging under one tag.
 */
package unnamed;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log.
 */
public final class CameraLog {
    private static final String TAG = "CXCP";

    public static void log(String message) {
        // Writes at warning level, under the fixed tag.
        Log.w(TAG, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * True when the tag's log level allows DEBUG messages.
     */
    public static boolean isDebugEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }
}
