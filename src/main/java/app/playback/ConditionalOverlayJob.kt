/*
 * Runs the admin hold detector on every gesture of a pointer input block, but only when
 * showAdminOverlay is true; otherwise the block returns at once and touches are left alone.
 */
package app.playback

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.PointerInputScope
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel

/**
 * The modifier keys pointerInput on showAdminOverlay, so changing the flag restarts this block
 * with the new value.
 */
suspend fun conditionalOverlayJob(scope: PointerInputScope, showAdminOverlay: Boolean, viewModel: PlaybackViewModel, overlayState: MutableState<Boolean>) {
    if (!showAdminOverlay) return
    scope.awaitEachGesture { adminOverlayHoldJob(viewModel, overlayState) }
}

/**
 * The playback screen's touch-hold: with showAdminOverlay set, holding 3 s sets overlayState.
 */
fun Modifier.adminOverlayHold(showAdminOverlay: Boolean, viewModel: PlaybackViewModel, overlayState: MutableState<Boolean>): Modifier =
    pointerInput(showAdminOverlay) { conditionalOverlayJob(this, showAdminOverlay, viewModel, overlayState) }
