/*
 * Abstract ContextWrapper created with no base context, plus a static helper that checks a
 * context's resources against TintResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

public abstract class BaseResourceContextWrapper extends ContextWrapper {
    public static final Object EMPTY = null;

    public static void ensureResources(Context context) {
        Resources resources = context.getResources();
        if (!(resources instanceof TintResources)) {
            context.getResources();
        }
    }

    protected BaseResourceContextWrapper() {
        // With a null base, ContextWrapper calls fail until a base context is attached.
        super(null);
    }
}
