/*
 * Whether the device can authenticate with the given authenticators: 0, or the status that stops it.
 */
package unnamed;

public final class BiometricAvailability {
    private final BiometricContext context;

    public BiometricAvailability(BiometricContext context) {
        this.context = context;
    }

    public int canAuthenticate(int authenticators) {
        return context.manager.canAuthenticate(authenticators);
    }
}
