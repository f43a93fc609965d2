/*
 * The report level for the annotations of a package.
 */
package unnamed;

public interface ReportLevelProvider {
    ReportLevelKind invoke(PackageName annotationPackage);
}
