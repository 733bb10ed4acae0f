/*
 * Every step reports through Result; registration also reports ProvisioningProgress updates
 * through its callback while it runs.
 */
package app.model

/** Device provisioning: the check, the registration with its polling, and the stored credentials. */
interface ProvisioningService {
    suspend fun isProvisioned(): Result<Boolean>

    suspend fun registerDevice(
        pairingCode: String,
        deviceInfo: DeviceInfo,
        onProgress: (ProvisioningProgress) -> Unit
    ): Result<RegistrationResult>

    suspend fun storeCredentials(apiKey: String, deviceId: String, screenId: String, tenantId: String): Result<Unit>
}
