/*
 * Gets the connectivity service of a context.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.function.Supplier;

/**
 * Each call looks the service up again from the held context rather than caching it.
 */
public final class ConnectivityServiceSource implements Supplier<Object> {
    private final Context context;

    public ConnectivityServiceSource(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        // The platform returns null when the context offers no such service.
        return context.getSystemService(ConnectivityManager.class);
    }
}
