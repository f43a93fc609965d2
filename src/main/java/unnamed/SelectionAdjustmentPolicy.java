/*
 * Adjusts a raw packed selection, e.g. to word bounds. failState reports a broken expectation in
 * the log without throwing.
 */
package unnamed;

import android.util.Log;

public interface SelectionAdjustmentPolicy {
    long adjust(long rawSelection);

    static void failState(String message) {
        Log.e("CXCP", message);
    }

    static void failStateFor(Object value, String suffix, String prefix) {
        failState(prefix + value + suffix);
    }
}
