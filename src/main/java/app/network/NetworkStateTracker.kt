/*
 * Reads network state through NetworkStateReader and publishes it whenever a connectivity
 * broadcast arrives; it declares the connectivity-action filter for its base receiver.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import app.executor.TaskExecutor
import app.work.Logger

class NetworkStateTracker(
    context: Context,
    taskExecutor: TaskExecutor
) : ConnectivityReceiverBase(context, taskExecutor) {

    private val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun readState(): MachineNetworkState = NetworkStateReader.readState(connectivityManager)

    override fun getFilter(): IntentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    /**
     * Any other action is ignored; the connectivity action logs and publishes a freshly read state
     * rather than data taken from the intent.
     */
    override fun onReceive(intent: Intent) = when (intent.action) {
        ConnectivityManager.CONNECTIVITY_ACTION -> {
            Logger.getInstance().d(NetworkStateReader.TAG, "Observed CONNECTIVITY_ACTION")
            publish(readState())
        }

        else -> Unit
    }
}
