/*
 * Completes provisioning by fetching and saving the screen's config, then preloading its playlist,
 * before moving the screen state to Playback. Fetch failures are only logged, so they do not hold
 * the device back from playback.
 */
package startup

import com.mitefen.tvplayer.presentation.MainActivity
import timber.log.Timber

context(activity: MainActivity)
internal suspend fun provisionAndPreload() {
    val credentialsManager = activity.credentialsManager
    val screenCode = credentialsManager.getScreenId()
    // Without a screen id nothing can be fetched, so playback starts at once.
    if (screenCode.isNullOrBlank()) {
        activity.screenState.value = ScreenState.Playback
        return
    }
    val configRepository = activity.configRepository
    configRepository.fetchConfig(screenCode = screenCode)
        .onSuccess { activity.configRepository.saveConfig(it) }
        .onFailure {
            Timber.w(it, "Failed to refresh config after provisioning for screen=$screenCode")
        }
    val playlistRepository = activity.playlistRepository
    playlistRepository.fetchPlaylist(screenCode = screenCode)
        .onFailure {
            Timber.w(it, "Failed to preload playlist after provisioning for screen=$screenCode")
        }
    activity.screenState.value = ScreenState.Playback
}
