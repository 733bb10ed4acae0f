/*
 * Collects display lists from a callback flow and passes each changed one to the owner's
 * reconcileDisplays, suspending until the flow ends.
 */
package app.display

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

class DisplayConnectionWatcher(
    private val owner: ScreenSessionManager
) {
    suspend fun apply(scope: CoroutineScope) {
        val displayService = owner.displayManager as DisplayService
        // Lists whose ids match the previous list in the same order are skipped, e.g. [0, 2] after
        // [0, 2]; conflate keeps only the newest list while reconciling runs.
        callbackFlow {
            val registrar = DisplayListenerRegistrar(displayService)
            registrar.apply(this)
        }.distinctUntilChanged { old, new ->
            old.map { it.displayId } == new.map { it.displayId }
        }.conflate().collect { owner.reconcileDisplays(it) }
    }
}
