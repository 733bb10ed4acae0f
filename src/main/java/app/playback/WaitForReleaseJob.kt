/*
 * Waits inside a pointer input block for the current press to end.
 */
package app.playback

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Returns the up change, or null when the pointer is consumed or leaves bounds before release.
 */
suspend fun AwaitPointerEventScope.waitForRelease(): PointerInputChange? {
    // The Main pass sees changes after the ancestors' Initial pass and before the Final pass.
    return waitForUpOrCancellation(PointerEventPass.Main)
}
