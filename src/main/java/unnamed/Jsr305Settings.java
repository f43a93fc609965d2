/*
 * How JSR-305 nullability annotations are reported; all ignored means disabled.
 */
package unnamed;

public record Jsr305Settings(ReportLevelKind globalLevel, ReportLevelKind migrationLevel) {
    public boolean isDisabled() {
        return globalLevel == ReportLevelKind.IGNORE && migrationLevel == ReportLevelKind.IGNORE;
    }
}
