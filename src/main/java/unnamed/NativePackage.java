/*
 * A package of native code; the variant picks which set.
 */
package unnamed;

public class NativePackage implements PackageBase {
    public final int variant;

    public NativePackage(int variant) {
        this.variant = variant;
    }
}
