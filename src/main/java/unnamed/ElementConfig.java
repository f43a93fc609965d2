/*
 * What a toolbar menu element shows: title, icon and hidden flag, each null when left as is.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ElementConfig {
    public final String title;
    public final Drawable icon;
    public final Boolean hidden;

    public ElementConfig(String title, Drawable icon, Boolean hidden) {
        this.title = title;
        this.icon = icon;
        this.hidden = hidden;
    }
}
