/*
 * A screen's header view; its toolbar is the MaterialToolbar child, null when none is attached.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.appbar.MaterialToolbar;

public class HeaderView extends FrameLayout {
    public HeaderView(Context context) {
        super(context);
    }

    public MaterialToolbar getToolbar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof MaterialToolbar) {
                return (MaterialToolbar) getChildAt(i);
            }
        }
        return null;
    }
}
