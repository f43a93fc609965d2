/*
 * A package of native modules and views handed to the React host.
 */
package unnamed;

public interface PackageBase {
}
