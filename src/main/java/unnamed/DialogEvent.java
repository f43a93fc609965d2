/*
 * A dialog's event for the surface and view it came from.
 */
package unnamed;

public class DialogEvent {
    public final int surfaceId;
    public final int viewId;
    public final int type;

    public DialogEvent(int surfaceId, int viewId, int type) {
        this.surfaceId = surfaceId;
        this.viewId = viewId;
        this.type = type;
    }
}
