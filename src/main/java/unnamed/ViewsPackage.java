/*
 * The package of the app's native views.
 */
package unnamed;

public class ViewsPackage implements PackageBase {
}
