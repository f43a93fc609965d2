/*
 * Resolves an image from a uri at once.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImageSources {
    public static Drawable fromUri(ResourceLoader loader, String uri) {
        return loader.load(uri);
    }
}
