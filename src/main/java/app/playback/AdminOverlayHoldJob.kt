/*
 * Waits for a pointer to go down. If it is neither released nor cancelled within three seconds, it
 * logs the hold, sets overlayState to true and then waits for the pointer to lift.
 */
package app.playback

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel
import timber.log.Timber

suspend fun AwaitPointerEventScope.adminOverlayHoldJob(viewModel: PlaybackViewModel, overlayState: MutableState<Boolean>) {
    awaitFirstDown()
    // No release within the timeout counts as a touch-hold; a cancelled or slid-off touch does not
    val held = withTimeoutOrNull(3_000L) { waitForRelease() ?: Unit } == null
    if (held) {
        Timber.i("Admin overlay touch-hold detected")
        Timber.i(
            "Admin overlay requested via %s input",
            if (viewModel.deviceCapabilities.hasDpad) "dpad" else "touch"
        )
        overlayState.value = true
        waitForUpOrCancellation(PointerEventPass.Main)
    }
}
