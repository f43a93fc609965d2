/*
 * Loads an asset image later, on the main looper, and hands it to the callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class AssetLoader {
    public static void loadAsync(ResourceLoader loader, String name, KindedCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(loader.load(name)));
    }
}
