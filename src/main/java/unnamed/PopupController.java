/*
 * Controls a popup that shows until dismissed.
 */
package unnamed;

public class PopupController {
    public boolean showing = true;

    public void dismissPopup() {
        showing = false;
    }
}
