/*
 * Chooses which composable MainActivity shows from its screenState, giving provisioning a callback
 * that runs the activity's provisionAndPreload.
 */
package startup

import androidx.compose.runtime.Composable
import com.mitefen.tvplayer.presentation.MainActivity
import com.mitefen.tvplayer.presentation.provisioning.ProvisioningScreen
import com.mitefen.tvplayer.presentation.playback.PlaybackScreen

/** MainActivity's content: the screen of the current startup state (the splash covers Loading). */
@Composable
fun StartupContent(activity: MainActivity) {
    when (activity.screenState.value) {
        // Emits nothing.
        ScreenState.Loading -> Unit
        // Once provisioned, the provisioning screen preloads config and playlist and moves to playback.
        ScreenState.Provisioning -> ProvisioningScreen(onProvisioned = { with(activity) { provisionAndPreload() } })
        ScreenState.Playback -> PlaybackScreen()
    }
}

/** StartupContent as the lambda MainActivity hands to setContent. */
fun startupContent(activity: MainActivity): @Composable () -> Unit = { StartupContent(activity) }
