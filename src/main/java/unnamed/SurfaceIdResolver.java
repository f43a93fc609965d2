/*
 * Finds the surface a React context belongs to: a surface's context carries its id, others have -1.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ThemedReactContext;

public final class SurfaceIdResolver {
    public static int resolve(ReactContext context) {
        return context instanceof ThemedReactContext ? ((ThemedReactContext) context).surfaceId : -1;
    }
}
