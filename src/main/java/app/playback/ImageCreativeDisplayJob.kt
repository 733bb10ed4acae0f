/*
 * Shows an image creative for a fixed time, then stops the player, advances the playlist and
 * refreshes content so the next item takes over.
 */
package app.playback

import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel
import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun imageCreativeDisplayJob(creativeId: String, durationSec: Int, viewModel: PlaybackViewModel) {
    Timber.d("Displaying image creative $creativeId for $durationSec seconds")
    // Widened to Long before multiplying, so 15 s gives 15000 ms.
    val displayDurationMs = durationSec * 1000L
    delay(displayDurationMs)
    Timber.d("Skipping to next creative")
    viewModel.contentPlayer.stop()
    viewModel.playlistManager.moveToNextItem()
    viewModel.refreshContent()
}
