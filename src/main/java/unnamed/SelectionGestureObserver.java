/*
 * Handles the gestures of a text selection; each returns whether it handled the gesture.
 */
package unnamed;

public interface SelectionGestureObserver {
    boolean onStart(long position, SelectionAdjustmentPolicy adjustment, int clickCount);

    boolean onDrag(long position, SelectionAdjustmentPolicy adjustment);

    boolean onExtend(long position);

    boolean onExtendDrag(long position);

    void onDragDone();
}
