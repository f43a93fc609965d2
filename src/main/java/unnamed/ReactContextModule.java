/*
 * A module holding the React context, through which the current activity is found.
 */
package unnamed;

import com.facebook.react.bridge.ReactContext;

public class ReactContextModule extends ContextModule {
    public ReactContextModule(AppContext appContext) {
        super(appContext);
    }

    /** The app context's React context, or null once it is gone. */
    public ReactContext getReactContext() {
        return getAppContext().b.f();
    }
}
