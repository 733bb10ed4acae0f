package provisioning

import android.content.res.Configuration
import android.net.wifi.WifiManager
import android.os.Build
import app.model.Orientation
import app.model.DeviceInfo
import app.model.RegistrationResult
import com.mitefen.tvplayer.presentation.provisioning.ProvisioningViewModel
import java.net.NetworkInterface
import admin.overlay.OverlayHandlers

/**
 * pairingCode is sent to registerDevice, passed to the progress handler, and repeated in every
 * progress state.
 */
class ProvisioningRequestSubmitter(val viewModel: ProvisioningViewModel, val pairingCode: String) {
    suspend fun submit() {
        val context = viewModel.context
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        // Uses the wlan0 MAC address unless it is missing or a placeholder value
        val macAddress = try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
            var address: String? = null
            while (networkInterfaces.hasMoreElements()) {
                val networkInterface = networkInterfaces.nextElement()
                // Only an interface named wlan0, in any letter case, is considered.
                if (!networkInterface.name.equals("wlan0", ignoreCase = true)) {
                    continue
                }
                val hardwareAddress = networkInterface.hardwareAddress
                if (hardwareAddress == null || hardwareAddress.isEmpty()) {
                    continue
                }
                // Each byte becomes two uppercase hex digits joined by colons, so bytes 0x3C and
                // 0xA1 start the address as "3C:A1". Negative bytes format as their unsigned
                // value.
                val candidate = hardwareAddress.joinToString(":") { "%02X".format(it) }
                if (candidate != "00:00:00:00:00:00" && candidate != "02:00:00:00:00:00") {
                    address = candidate
                    break
                }
            }
            // Falls back to deriveDeviceId() when no wlan0 interface yields an address other than
            // the two all-zero forms checked above.
            address ?: viewModel.deriveDeviceId()
        } catch (exception: Exception) {
            viewModel.deriveDeviceId()
        }
        val localIpAddress = try {
            val wifiManager = context.applicationContext.getSystemService("wifi") as WifiManager
            val ipAddress = wifiManager.connectionInfo.ipAddress
            String.format(
                "%d.%d.%d.%d",
                ipAddress and 0xff,
                ipAddress shr 8 and 0xff,
                ipAddress shr 16 and 0xff,
                ipAddress shr 24 and 0xff
            )
        } catch (exception: Exception) {
            "0.0.0.0"
        }
        val deviceName = Build.DEVICE
        val isLeanback = viewModel.deviceCapabilities.isLeanback
        // Any orientation value other than portrait, including undefined, maps to LANDSCAPE.
        val orientation =
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) Orientation.PORTRAIT else Orientation.LANDSCAPE
        val deviceInfo =
            DeviceInfo(
                manufacturer,
                model,
                osVersion,
                macAddress,
                localIpAddress,
                deviceName,
                isLeanback,
                orientation
            )
        // Published before the network call, so the screen shows progress while registerDevice
        // runs.
        viewModel.uiState.value =
            ProvisioningUiState(
                pairingCode,
                "Device information collected",
                "Submitting provisioning request",
                null,
                null,
                null,
            )
        // OverlayHandlers(viewModel, 3, pairingCode) is passed as the callback that receives
        // ProvisioningProgress updates during registration.
        val registrationResult =
            viewModel.provisioningRepository.registerDevice(pairingCode, deviceInfo, OverlayHandlers(viewModel, 3, pairingCode) as (app.model.ProvisioningProgress) -> Unit)
        // On failure the method returns without storing anything, after showing the exception's
        // message.
        if (registrationResult.isFailure) {
            registrationResult.exceptionOrNull()?.let { exception ->
                val message = "Registration failed: " + exception.message
                viewModel.uiState.value =
                    ProvisioningStatus.ErrorStatus(
                        message,
                    )
                viewModel.activeJob?.cancel()
            }
            return
        }
        val registration = registrationResult.getOrNull() as RegistrationResult
        // take(8) shows at most the first eight characters of deviceId, or all of it when it is
        // shorter.
        viewModel.uiState.value =
            ProvisioningUiState(
                pairingCode,
                "Storing device credentials",
                "deviceId=" + registration.deviceId.take(8),
                "Registration succeeded",
                "screenId=" + registration.screenId,
                null,
            )
        val credentialsResult =
            viewModel.provisioningRepository.storeCredentials(
                registration.apiKey,
                registration.deviceId,
                registration.screenId,
                registration.tenantId)
        // Success and failure both set a final state and cancel activeJob. Only the failure
        // message includes the exception text.
        credentialsResult.fold({
            viewModel.uiState.value = ProvisioningStatus.Provisioned
            viewModel.activeJob?.cancel()
        }, { exception ->
            val message = "Failed to store credentials: " + exception.message
            viewModel.uiState.value =
                ProvisioningStatus.ErrorStatus(
                    message,
                )
            viewModel.activeJob?.cancel()
        })
    }
}
