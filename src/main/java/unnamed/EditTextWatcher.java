/*
 * Watches an EditText before each draw until its listener is removed.
 */
package unnamed;

import android.widget.EditText;

public class EditTextWatcher {
    public final EditText editText;
    public final PreDrawCallback preDrawListener;

    public EditTextWatcher(EditText editText, PreDrawCallback preDrawListener) {
        this.editText = editText;
        this.preDrawListener = preDrawListener;
        editText.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }
}
