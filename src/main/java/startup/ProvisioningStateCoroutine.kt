package startup

import com.mitefen.tvplayer.presentation.MainActivity

context(activity: MainActivity)
internal suspend fun observeProvisioningState() {
    val provisioningRepository = activity.provisioningRepository
    // A failed check counts as not provisioned and shows the provisioning screen.
    val isProvisioned = provisioningRepository.isProvisioned().getOrDefault(false)
    activity.currentScreen.value = if (isProvisioned) {
        PlaybackState.Playback
    } else {
        PlaybackState.Provisioning
    }
}
