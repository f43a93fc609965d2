/*
 * An Expo module that needs a RequiredService.
 */
package unnamed;

public class ServiceModule extends ContextModule {
    public ServiceModule(AppContext appContext) {
        super(appContext);
    }
}
