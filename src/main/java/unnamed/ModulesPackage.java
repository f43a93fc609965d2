/*
 * A package of native modules; the variant picks which set.
 */
package unnamed;

public class ModulesPackage implements PackageBase {
    public final int variant;

    public ModulesPackage(int variant) {
        this.variant = variant;
    }
}
