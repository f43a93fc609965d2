/*
 * Applies an element's config to its toolbar menu item.
 */
package unnamed;

import android.view.MenuItem;

import com.google.android.material.appbar.MaterialToolbar;

public final class MenuItemApplicator {
    public static void apply(MaterialToolbar toolbar, MenuItem item, ElementConfig config) {
        if (config.title != null) {
            item.setTitle(config.title);
        }
        if (config.icon != null) {
            item.setIcon(config.icon);
        }
    }
}
