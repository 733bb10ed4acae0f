/*
 * Sends the current display list into a producer scope, then keeps a display listener registered
 * on the main looper until the scope closes.
 */
package app.display

import android.os.Handler
import android.os.Looper
import android.view.Display
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class DisplayListenerRegistrar(
    private val displayService: DisplayService
) {
    suspend fun apply(scope: ProducerScope<List<Display>>) {
        scope.trySend(displayService.displayManager.displays.toList())
        val listener = DisplayChangeListener(scope, displayService)
        displayService.displayManager.registerDisplayListener(
            listener,
            Handler(Looper.getMainLooper())
        )
        // awaitClose suspends here, so the listener is unregistered only when the collector
        // cancels or the channel closes.
        scope.awaitClose {
            displayService.displayManager.unregisterDisplayListener(listener)
        }
    }
}
