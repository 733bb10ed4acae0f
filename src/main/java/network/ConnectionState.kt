/*
 * Answers each state() call with a fresh query of the system's default network, with no cached
 * value.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Connectivity monitor backed by ConnectivityManager: online while the default network
 * offers internet access.
 */
class ConnectionState(private val context: Context) : ConnectivityChecker {

    override fun state(): ConnectivityState {
        // Without the system service, the device counts as offline.
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return ConnectivityState.Offline
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // Only the internet capability is checked; a null capability set, as with no default
        // network, makes the comparison false and yields Offline.
        return if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            ConnectivityState.Online
        } else {
            ConnectivityState.Offline
        }
    }
}
