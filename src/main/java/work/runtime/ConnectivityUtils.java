/*
 * Static pass-throughs to ConnectivityManager for reading a network's capabilities, testing one
 * capability and unregistering a network callback.
 */
package work.runtime;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public abstract class ConnectivityUtils {
    public static final NetworkCapabilities getCapabilities(ConnectivityManager connectivityManager, Network network) {
        // Returns null when the network is unknown to the ConnectivityManager.
        return connectivityManager.getNetworkCapabilities(network);
    }

    public static final boolean hasCapability(NetworkCapabilities networkCapabilities, int capability) {
        return networkCapabilities.hasCapability(capability);
    }

    public static final void unregister(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        // Throws IllegalArgumentException if the callback is not registered.
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
