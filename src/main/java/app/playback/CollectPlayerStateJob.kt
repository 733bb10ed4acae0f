/*
 * Forwards each state the content player emits to the view model's handler until collection ends.
 */
package app.playback

import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel

suspend fun collectPlayerStateJob(viewModel: PlaybackViewModel) {
    viewModel.contentPlayer.state.collect { playerState -> viewModel.onPlayerStateChanged(playerState) }
}
