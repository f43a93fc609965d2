/*
 * What the React host is built from: context, packages, JS entry, bundle, handlers and JS engine.
 */
package unnamed;

import android.content.Context;

import com.facebook.react.runtime.hermes.HermesInstance;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Holds the inputs a React host is built from, fixed at construction: the Android context, the
 * packages, the JS entry module path, the bundle asset name, the host handlers and a Hermes
 * runtime.
 */
public class HostDelegate {
    /**
     * The context is held weakly, so get can return null once it is collected.
     */
    public final WeakReference<Context> context;
    public final List<PackageBase> packages;
    public final String jsMainModulePath;
    public final String bundleAssetName;
    public final List<Object> hostHandlers;
    public final HermesInstance jsRuntime;

    public HostDelegate(WeakReference<Context> context, List<PackageBase> packages, String jsMainModulePath,
            String bundleAssetName, List<Object> hostHandlers, HermesInstance jsRuntime) {
        this.context = context;
        this.packages = packages;
        this.jsMainModulePath = jsMainModulePath;
        this.bundleAssetName = bundleAssetName;
        this.hostHandlers = hostHandlers;
        this.jsRuntime = jsRuntime;
    }
}
