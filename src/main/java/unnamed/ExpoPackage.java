/*
 * The app's Expo packages; none of them adds React host handlers.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public enum ExpoPackage {
    CORE, NOTIFICATIONS, UI;

    public List<Object> createReactNativeHostHandlers(Context context) {
        return Collections.emptyList();
    }
}
