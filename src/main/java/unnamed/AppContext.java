/*
 * The Expo app context: the React application context, held weakly, and the registry of the
 * modules that belong to it.
 */
package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;

import java.lang.ref.WeakReference;

public class AppContext {
    public final WeakReference<ReactApplicationContext> reactContext;
    public final ModuleRegistry moduleRegistry = new ModuleRegistry();
    public final AppContextHolder b = new AppContextHolder(this);

    public AppContext(ReactApplicationContext reactContext) {
        this.reactContext = new WeakReference<>(reactContext);
        moduleRegistry.services.put(UsbPrinterState.class, new UsbPrinterState(this));
        moduleRegistry.services.put(ReactContextModule.class, new ReactContextModule(this));
    }
}
