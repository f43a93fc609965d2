/*
 * The app's application class, created by Android from the manifest.
 */
package online.antri.admin;

import android.app.Application;

import com.facebook.react.runtime.ReactHostImpl;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.DeferredActionRunner;

public class MainApplication extends Application {
    private final Lazy<Object> reactHost = LazyKt.lazy(new DeferredActionRunner(28, this));

    public ReactHostImpl getReactHost() {
        return (ReactHostImpl) reactHost.getValue();
    }
}
