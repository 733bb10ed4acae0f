/*
 * Maps lifecycle events of the owner it is added to onto the playback view model. ON_PAUSE and
 * ON_DESTROY call stopPlayback, ON_RESUME calls startReporting, and all other events are ignored.
 */
package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel

/**
 * The playback screen's lifecycle: playback stops while the screen is paused and resumes with
 * it. kind 1 is the playback screen, the only one.
 */
class ViewModelLifecycleObserver(private val kind: Int, private val viewModel: PlaybackViewModel) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> viewModel.stopPlayback()
            Lifecycle.Event.ON_RESUME -> viewModel.startReporting()
            // ON_DESTROY arrives after ON_PAUSE, so stopPlayback runs a second time here and has
            // to cope with that.
            Lifecycle.Event.ON_DESTROY -> viewModel.stopPlayback()
            else -> Unit
        }
    }
}
