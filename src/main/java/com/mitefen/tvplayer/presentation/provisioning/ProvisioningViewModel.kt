/*
 * Generates a random six-digit pairing code and publishes it in a mutable state flow. In one
 * coroutine it first runs the status collector, then runs the request submitter with that code
 * unless the state has reached Provisioned by then. Both helpers receive the view model itself, so
 * they can read and write the same public uiState the screen observes. Construction starts the
 * first attempt, and each later start() cancels the running one before beginning again.
 */
package com.mitefen.tvplayer.presentation.provisioning

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ProvisioningService
import device.DeviceCapabilities
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import provisioning.ProvisioningRequestSubmitter
import provisioning.ProvisioningStatus
import provisioning.ProvisioningStatusCollector
import provisioning.ProvisioningUiState
import java.security.SecureRandom
import java.util.Locale
import java.util.UUID

/**
 * Pairs the device: shows a pairing code and registers with it once the backend has activated it,
 * unless credentials are already stored.
 */
class ProvisioningViewModel(
    val provisioningRepository: ProvisioningService,
    val deviceCapabilities: DeviceCapabilities,
    val context: Context,
) : ViewModel() {
    // start() in init replaces this at once with the first pairing code.
    @JvmField
    val uiState = MutableStateFlow<ProvisioningStatus>(ProvisioningStatus.Provisioned)

    /**
     * The coroutine of the current attempt, kept so that a new start() can cancel it.
     */
    var activeJob: Job? = null

    init {
        start()
    }

    /** Starts over with a new pairing code; the screen's "Try again" calls it after an error. */
    fun start() {
        // Without this cancel, an old attempt could keep publishing progress for a code that is no
        // longer shown.
        activeJob?.cancel()
        // Latin digits whatever the device locale: the operator types the code into the dashboard.
        val pairingCode = String.format(Locale.ROOT, "%06d", SecureRandom().nextInt(1_000_000))
        uiState.value = ProvisioningUiState(pairingCode, "Checking device status", null, null, null, null)
        activeJob = viewModelScope.launch {
            ProvisioningStatusCollector(this@ProvisioningViewModel).collect()
            // Only the exact Provisioned object skips submission; every other state at this point
            // leads to submit().
            if (uiState.value != ProvisioningStatus.Provisioned) {
                ProvisioningRequestSubmitter(this@ProvisioningViewModel, pairingCode).submit()
            }
        }
    }

    /** The id sent in place of the MAC address when wlan0 has none: the device's ANDROID_ID. */
    fun deriveDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: UUID.randomUUID().toString()
}
