/*
 * Loads the image a source names (a uri or an asset name); null when there is none.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ResourceLoader {
    Drawable load(String source);
}
