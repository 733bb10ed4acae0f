/*
 * Gathers device status, the current creative, a network probe and the pending event count into
 * one DiagnosticsSnapshot for the overlay's refresh paths.
 */
package admin.overlay

import com.mitefen.tvplayer.presentation.admin.AdminOverlayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Four fetches run in parallel and are awaited in order to build one snapshot.
 */
internal suspend fun loadDiagnostics(viewModel: AdminOverlayViewModel): DiagnosticsSnapshot = coroutineScope {
    // All four fetches start before any await, so the total time follows the slowest one. A
    // failure in any of them cancels the rest and is rethrown.
    val deviceStatus = async { viewModel.diagnosticsRepository.getSyncStatus() }
    // Reads the tracker's current value without waiting, so the creative is whatever is on screen
    // at that moment and may be null.
    val creativeInfo = async { viewModel.diagnosticsRepository.playbackStateTracker.creativeInfo.value }
    // The network probe blocks on its request, and the caller is the main thread: it runs on IO.
    val networkDiagnostics = async(Dispatchers.IO) { viewModel.diagnosticsRepository.checkNetworkHealth() }
    // Launched on the caller's dispatcher and switched to IO inside, unlike the probe above, which
    // starts on IO.
    val pendingEventCount = async {
        // Counting pending events runs on the IO dispatcher, off the caller's dispatcher.
        withContext(Dispatchers.IO) { viewModel.diagnosticsRepository.telemetryRepository.getPendingEventCount() }
    }
    // The awaits come in field order, but the fetches are already running together, so this order
    // adds no waiting.
    DiagnosticsSnapshot(
        deviceStatus = deviceStatus.await(),
        creativeInfo = creativeInfo.await(),
        networkDiagnostics = networkDiagnostics.await(),
        pendingEventCount = pendingEventCount.await(),
    )
}
