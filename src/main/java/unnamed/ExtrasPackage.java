/*
 * The package of the app's extra modules.
 */
package unnamed;

public class ExtrasPackage implements PackageBase {
}
