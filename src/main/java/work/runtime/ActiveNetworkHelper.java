/*
 * Static wrapper that returns the ConnectivityManager's current default network, or null when
 * there is none.
 */
package work.runtime;

import android.net.ConnectivityManager;
import android.net.Network;

public abstract class ActiveNetworkHelper {
    public static final Network getActiveNetwork(ConnectivityManager connectivityManager) {
        return connectivityManager.getActiveNetwork();
    }
}
