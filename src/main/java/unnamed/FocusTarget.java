/*
 * Something that can take focus.
 */
package unnamed;

public class FocusTarget {
    public boolean focused;

    public void requestFocus() {
        focused = true;
    }

    public static void request(FocusTarget target) {
        target.requestFocus();
    }
}
