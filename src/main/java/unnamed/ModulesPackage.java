/*
 * A package of native modules; the variant picks which set. Variant 1 is the Expo modules package:
 * it creates the app context over the React context that the host gives it.
 */
package unnamed;

import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public class ModulesPackage implements PackageBase {
    public final int variant;

    public ModulesPackage(int variant) {
        this.variant = variant;
    }

    /** The native modules for the React context, as a React host asks each package for them. */
    public List<Object> createNativeModules(ReactApplicationContext reactContext) {
        if (variant != 1) {
            return List.of();
        }
        return List.copyOf(new AppContext(reactContext).moduleRegistry.services.values());
    }
}
