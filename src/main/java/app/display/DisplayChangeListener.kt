package app.display

import android.hardware.display.DisplayManager
import android.view.Display
import kotlinx.coroutines.channels.ProducerScope

/** Sends the current display list on every display added, removed or changed. */
class DisplayChangeListener(
    private val scope: ProducerScope<List<Display>>,
    private val displayService: DisplayService
) : DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) = send()

    override fun onDisplayRemoved(displayId: Int) = send()

    override fun onDisplayChanged(displayId: Int) = send()

    private fun send() {
        scope.trySend(displayService.displayManager.displays.toList())
    }
}
