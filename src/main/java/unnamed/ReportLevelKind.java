/*
 * How a nullability annotation is reported.
 */
package unnamed;

public enum ReportLevelKind {
    IGNORE,
    WARN,
    STRICT
}
