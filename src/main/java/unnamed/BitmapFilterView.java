/*
 * Base of bitmap filters: a view that turns the named input (or the previous result) into a new bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.facebook.react.bridge.ReactContext;

import java.util.HashMap;

public abstract class BitmapFilterView extends View {
    public BitmapFilterView(ReactContext reactContext) {
        super(reactContext);
    }

    /** The result stored under key, else the given bitmap. */
    public static Bitmap resolveInput(HashMap map, Bitmap bitmap, String key) {
        Object named = key != null ? map.get(key) : null;
        return named instanceof Bitmap ? (Bitmap) named : bitmap;
    }

    public abstract Bitmap process(HashMap map, Bitmap bitmap);
}
