/*
 * Reads the stored screen and device ids from private SharedPreferences, opening the preferences
 * file only on the first read through the lazy prefs.
 */
package auth

import android.content.Context
import android.content.SharedPreferences

/**
 * Reads the ids that DeviceProvisioner.storeCredentials keeps in the "device_provisioning"
 * preferences.
 */
class CredentialsManager(private val context: Context) {
    val prefs: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("device_provisioning", Context.MODE_PRIVATE)
    }

    /**
     * Returns null when the key has never been stored, and getDeviceId works the same way.
     */
    fun getScreenId(): String? = prefs.value.getString("screen_id", null)

    fun getDeviceId(): String? = prefs.value.getString("device_id", null)
}
