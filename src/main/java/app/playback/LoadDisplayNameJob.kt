package app.playback

import androidx.compose.runtime.MutableState
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel

suspend fun loadDisplayName(viewModel: PlaybackViewModel, creativeId: String, mediaUrlState: MutableState<String?>) {
    // Stores the cached file path for the creative; the state's type admits null.
    mediaUrlState.value = viewModel.getCachedFilePath(creativeId)
}
