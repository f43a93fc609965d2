/*
 * Resources that share another Resources' assets, metrics and configuration; ensureResources
 * leaves contexts that already hand these out alone.
 */
package unnamed;

import android.content.res.Resources;

public class TintResources extends Resources {
    public TintResources(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
    }
}
