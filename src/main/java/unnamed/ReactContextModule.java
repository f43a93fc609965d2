/*
 * A module holding the React context, through which the current activity is found.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;

public class ReactContextModule {
    public final ReactContext reactContext;

    public ReactContextModule(ReactContext reactContext) {
        this.reactContext = reactContext;
    }
}
