/*
 * The suspending block that runs a biometric prompt for a cipher.
 */
package unnamed;

import javax.crypto.Cipher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspending block that starts the runner's biometric prompt for the cipher and returns the
 * runner's suspend marker; the caller resumes from the prompt callback.
 */
public final class AuthenticatePromptBlock implements Function2<Object, Continuation<Object>, Object> {
    private final BiometricPromptRunner runner;
    private final Cipher cipher;

    public AuthenticatePromptBlock(BiometricPromptRunner runner, Cipher cipher, Continuation<?> completion, int kind) {
        this.runner = runner;
        this.cipher = cipher;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        // The scope is ignored; the continuation goes to the runner, which keeps it for the prompt
        // callbacks.
        return runner.authenticate(cipher, continuation);
    }
}
