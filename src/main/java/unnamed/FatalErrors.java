/*
 * Rethrows the errors that must never be swallowed.
 */
package unnamed;

public final class FatalErrors {
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
