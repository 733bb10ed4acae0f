/*
 * Reads the provisioning status once and sets the screen state to Playback or Provisioning from
 * it. The class lets MainActivity run this as a coroutine body.
 */
package startup

import com.mitefen.tvplayer.presentation.MainActivity
import kotlinx.coroutines.CoroutineScope

context(activity: MainActivity)
internal suspend fun observeProvisioningState() {
    val provisioningRepository = activity.provisioningRepository
    // A failed check counts as not provisioned, which sends the screen to Provisioning.
    val isProvisioned = provisioningRepository.isProvisioned().getOrDefault(false)
    activity.screenState.value = if (isProvisioned) {
        ScreenState.Playback
    } else {
        ScreenState.Provisioning
    }
}

/** The coroutine MainActivity starts to route from the splash: runs observeProvisioningState. */
class ProvisioningStateCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(activity) { observeProvisioningState() }
}
