/*
 * Hands an AppContext's modules and its React application context to the code that holds it.
 */
package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;

public final class AppContextHolder {
    public final AppContext appContext;
    public final ModuleRegistry modules;

    public AppContextHolder(AppContext appContext) {
        this.appContext = appContext;
        this.modules = appContext.moduleRegistry;
    }

    /** The React application context, or null once it is gone. */
    public ReactApplicationContext f() {
        return appContext.reactContext.get();
    }
}
