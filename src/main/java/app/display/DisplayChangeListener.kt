/*
 * Turns DisplayManager callbacks into a stream of display lists for a flow producer.
 */
package app.display

import android.hardware.display.DisplayManager
import android.view.Display
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the full list of displays on every add, remove or change.
 */
class DisplayChangeListener(
    private val scope: ProducerScope<List<Display>>,
    private val displayService: DisplayService
) : DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) {
        // Each event sends a fresh list of all displays, so the receiver needs only the latest
        // one. trySend never suspends the callback; a list the channel cannot take is dropped.
        scope.trySend(displayService.displayManager.displays.toList())
    }

    override fun onDisplayRemoved(displayId: Int) {
        scope.trySend(displayService.displayManager.displays.toList())
    }

    override fun onDisplayChanged(displayId: Int) {
        scope.trySend(displayService.displayManager.displays.toList())
    }
}
