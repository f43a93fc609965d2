/*
 * A library's package; the variant picks which of its packages.
 */
package unnamed;

public class LibraryPackage implements PackageBase {
    public final int variant;

    public LibraryPackage(int variant) {
        this.variant = variant;
    }
}
