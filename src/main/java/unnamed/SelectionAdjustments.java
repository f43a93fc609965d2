/*
 * The selection adjustments.
 */
package unnamed;

/**
 * NONE returns the raw packed selection unchanged, applying no adjustment.
 */
public final class SelectionAdjustments {
    public static final SelectionAdjustmentPolicy NONE = raw -> raw;
}
