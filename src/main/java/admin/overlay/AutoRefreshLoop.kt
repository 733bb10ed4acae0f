/*
 * Keeps the overlay's diagnostics current by reloading them every ten seconds and merging each
 * snapshot into the view model's mutable state.
 */
package admin.overlay

import com.mitefen.tvplayer.presentation.admin.AdminOverlayViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 10-second auto-refresh loop: while [scope] is active, waits and then
 * reloads the overlay's diagnostics, keeping the current action message.
 */
internal suspend fun autoRefreshLoop(
    scope: kotlinx.coroutines.CoroutineScope,
    viewModel: AdminOverlayViewModel,
) {
    // isActive is checked once per pass; cancellation during the delay or the load ends the loop
    // through CancellationException instead.
    while (scope.isActive) {
        // Waits before loading, so the first refresh comes 10 s after start. A load that throws
        // ends the loop.
        delay(10_000L)
        // Waits for all four fetches, so passes are spaced by ten seconds plus the load time.
        val snap = loadDiagnostics(viewModel)
        // actionMessage is left out, so a message set by an action survives the auto-refresh.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(
            isLoading = false,
            deviceStatus = snap.deviceStatus,
            creativeInfo = snap.creativeInfo,
            networkDiagnostics = snap.networkDiagnostics,
            pendingEventCount = snap.pendingEventCount,
        )
    }
}
