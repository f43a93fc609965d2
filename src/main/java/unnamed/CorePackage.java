/*
 * The React core modules package.
 */
package unnamed;

public class CorePackage implements PackageBase {
}
