/*
 * Registers a callback that follows the system's default network, whichever network that currently
 * is.
 */
package work.runtime;

import android.net.ConnectivityManager;

public abstract class NetworkCallbackRegistrar {
    public static final void register(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }
}
