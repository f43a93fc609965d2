/*
 * The result of a biometric prompt: the crypto object it unlocked.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public record PromptResult(BiometricPrompt.CryptoObject cryptoObject) {
}
