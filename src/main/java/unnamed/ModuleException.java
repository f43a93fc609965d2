/*
 * An Expo module's error, with its code.
 */
package unnamed;

public class ModuleException extends RuntimeException {
    public final int code;

    public ModuleException(int code) {
        super("Module error " + code);
        this.code = code;
    }
}
