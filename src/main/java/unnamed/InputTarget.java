/*
 * The view that text input is connected to.
 */
package unnamed;

import android.view.View;

public class InputTarget {
    public final View view;

    public InputTarget(View view) {
        this.view = view;
    }
}
