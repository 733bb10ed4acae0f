/*
 * Fetches a creative's cached file path from the playback view model and publishes it through a
 * Compose state.
 */
package app.playback

import androidx.compose.runtime.MutableState
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel

suspend fun loadCachedFilePath(viewModel: PlaybackViewModel, creativeId: String, mediaPathState: MutableState<String?>) {
    // Stores the cached file path for the creative; the state's type admits null.
    mediaPathState.value = viewModel.getCachedFilePath(creativeId)
}
