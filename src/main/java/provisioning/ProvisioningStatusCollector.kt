/*
 * Sets uiState to Provisioned only when isProvisioned() succeeds with true. A false result or a
 * failure leaves uiState unchanged.
 */
package provisioning

import com.mitefen.tvplayer.presentation.provisioning.ProvisioningViewModel

class ProvisioningStatusCollector(val viewModel: ProvisioningViewModel) {
    suspend fun collect() {
        val isProvisioned = viewModel.provisioningRepository.isProvisioned()
        if (isProvisioned.getOrNull() == true) {
            viewModel.uiState.value = ProvisioningStatus.Provisioned
        }
    }
}
