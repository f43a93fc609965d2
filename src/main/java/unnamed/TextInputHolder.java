/*
 * Holds a text input's view.
 */
package unnamed;

import android.view.View;

public class TextInputHolder {
    public final View view;

    public TextInputHolder(View view) {
        this.view = view;
    }
}
