package com.mitefen.tvplayer.presentation.provisioning

import android.content.Context
import androidx.lifecycle.ViewModel
import app.model.ProvisioningService
import device.DeviceCapabilities

/**
 * The provisioning screen's view model (Hilt view model 2); its pairing flow comes with the
 * provisioning screen.
 */
class ProvisioningViewModel(
    val provisioningRepository: ProvisioningService,
    val deviceCapabilities: DeviceCapabilities,
    val context: Context
) : ViewModel()
