/*
 * Base of the Expo modules: each belongs to one AppContext.
 */
package unnamed;

public class ContextModule {
    public final AppContext appContext;

    public ContextModule(AppContext appContext) {
        this.appContext = appContext;
    }

    public AppContext getAppContext() {
        return appContext;
    }
}
