/*
 * Shows the system biometric prompt over an activity for a cipher and resumes the waiting caller
 * with a PromptResult, or with an AuthenticationException on error or cancel.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.concurrent.Executor;

import javax.crypto.Cipher;

import kotlin.coroutines.Continuation;

/**
 * Builds a system BiometricPrompt whose callbacks and cancel button run on the React context's
 * main executor. authenticate stores the caller's continuation, starts the prompt with the cipher
 * wrapped in a CryptoObject and returns the suspend marker. Success resumes the continuation with
 * a PromptResult holding the authenticated CryptoObject, and an error resumes it with a failed
 * result. authenticate has to run before any callback, because the callbacks resume the stored
 * continuation.
 */
public final class BiometricPromptRunner extends BiometricPrompt.AuthenticationCallback {
    private final BiometricPrompt prompt;
    private final Executor executor;
    private Continuation<Object> continuation;

    public BiometricPromptRunner(PromptHostActivity activity, ReactApplicationContext context, String title,
            String cancelLabel) {
        executor = context.getMainExecutor();
        // The cancel button goes through onAuthenticationError with the user-cancelled code, so
        // the caller gets an AuthenticationException whose message is the cancel label.
        prompt = new BiometricPrompt.Builder(activity).setTitle(title)
                .setNegativeButton(cancelLabel, executor,
                        (dialog, which) -> onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, cancelLabel))
                .build();
    }

    public Object authenticate(Cipher cipher, Continuation<Object> continuation) {
        this.continuation = continuation;
        prompt.authenticate(new BiometricPrompt.CryptoObject(cipher), new CancellationSignal(), executor, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        continuation.resumeWith(new PromptResult(result.getCryptoObject()));
    }

    @Override
    public void onAuthenticationError(int code, CharSequence message) {
        continuation.resumeWith(Results.failure(new AuthenticationException(String.valueOf(message), code)));
    }
}
