/*
 * A bottom sheet: its state, whether it shows, and what runs when it is dismissed.
 */
package unnamed;

public class BottomSheetController {
    public SheetStatus status = SheetStatus.SHOWN;
    public boolean visible = true;
    public ParamsHolder onDismiss;

    // A shown sheet that is hidden starts dismissing.
    public void update() {
        status = visible ? SheetStatus.SHOWN : SheetStatus.DISMISSING;
    }
}
