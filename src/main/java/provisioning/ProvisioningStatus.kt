/*
 * Models the provisioning screen as a closed set of states that its when expression matches
 * exhaustively.
 */
package provisioning

/**
 * The provisioning screen's state: a step of the pairing (ProvisioningUiState), an error, or done.
 */
sealed class ProvisioningStatus {
    data class ErrorStatus(val message: String) : ProvisioningStatus()

    /**
     * A single object, so the view model's != comparison and the screen's branch both match it by
     * equality.
     */
    data object Provisioned : ProvisioningStatus()
}

/**
 * The pairing code with the current step and detail. lastStatus and lastDetail hold the step shown
 * before a wait; waitDetail is the length of that wait.
 */
data class ProvisioningUiState(
    @JvmField val pairingCode: String,
    @JvmField val status: String,
    @JvmField val detail: String?,
    @JvmField val lastStatus: String?,
    @JvmField val lastDetail: String?,
    @JvmField val waitDetail: String?,
) : ProvisioningStatus()
