/*
 * Tracks whether the device is connected and reports changes to its listener.
 */
package unnamed;

import android.net.ConnectivityManager;

import java.util.function.Supplier;

/**
 * Keeps the last reported connection state and notifies the listener only when a new report
 * differs from it; repeated reports of the same state stay silent.
 */
public final class NetworkMonitor {
    public final Supplier<Object> connectivitySupplier;
    public final ConnectivityManager.NetworkCallback networkCallback = new DefaultNetworkCallback(this);
    public volatile boolean isConnected;
    private final ConnectivityChangeListener listener;

    public NetworkMonitor(Supplier<Object> connectivitySupplier, ConnectivityChangeListener listener) {
        this.connectivitySupplier = connectivitySupplier;
        this.listener = listener;
    }

    void onConnectivityChange(boolean connected) {
        // isConnected starts false, so a first report of false notifies nothing, while a first
        // report of true does.
        boolean wasConnected = isConnected;
        isConnected = connected;
        if (wasConnected != connected) {
            listener.onConnectivityChanged(connected);
        }
    }
}
