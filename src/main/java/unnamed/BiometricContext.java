/*
 * Gives the biometric service of a context.
 */
package unnamed;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

public final class BiometricContext {
    final BiometricManager manager;

    public BiometricContext(Context context) {
        manager = context.getSystemService(BiometricManager.class);
    }
}
