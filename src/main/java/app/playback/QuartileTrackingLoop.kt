/*
 * Every two seconds, reads playback progress and passes the percentage to the view model's
 * milestone tracker for the 25, 50 and 75 quartiles. It stops once the scope or view model goes
 * inactive or another creative becomes current.
 */
package app.playback

import com.mitefen.tvplayer.data.remote.EventType
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun quartileTrackingLoop(scope: CoroutineScope, viewModel: PlaybackViewModel, creativeId: String) {
    while (scope.isActive && viewModel.isActive && viewModel.creativeId == creativeId) {
        val duration = viewModel.contentPlayer.player?.duration ?: 0L
        val position = viewModel.contentPlayer.player?.currentPosition ?: 0L
        // An unknown or non-positive duration gives 0; for example, 45000 ms into 120000 ms gives
        // 37.
        val percentage = if (duration > 0) (position.toFloat() / duration * 100).toInt() else 0
        viewModel.trackMilestone(creativeId, percentage, 25, EventType.PLAY_QUARTILE_25)
        viewModel.trackMilestone(creativeId, percentage, 50, EventType.PLAY_QUARTILE_50)
        viewModel.trackMilestone(creativeId, percentage, 75, EventType.PLAY_QUARTILE_75)
        delay(2000)
    }
}
