/*
 * Reports the default network's arrival and loss to a network monitor.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Nothing here registers the callback; it only forwards the platform's calls to the monitor.
 */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    private final NetworkMonitor monitor;

    public DefaultNetworkCallback(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        // The Network argument is dropped, so the monitor gets only true here and false on loss.
        monitor.onConnectivityChange(true);
    }

    @Override
    public void onLost(Network network) {
        monitor.onConnectivityChange(false);
    }
}
