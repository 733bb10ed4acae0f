/*
 * Reloads the overlay diagnostics with two state writes: one raises the loading flag, and the
 * other merges in the new snapshot.
 */
package admin.overlay

import com.mitefen.tvplayer.presentation.admin.AdminOverlayViewModel

/**
 * Shows the loading state, loads a fresh snapshot and replaces the overlay
 * state with it, clearing any action message.
 */
internal suspend fun refreshDiagnostics(viewModel: AdminOverlayViewModel) {
    // If the load throws, isLoading stays true because the reset below is never reached.
    viewModel.mutableState.value = viewModel.mutableState.value.copy(isLoading = true)
    // Suspends until all four fetches finish; meanwhile the screen shows the loading line over the
    // old values.
    val snap = loadDiagnostics(viewModel)
    // Reads the state again after the load, so fields changed meanwhile and not in the snapshot
    // are kept.
    viewModel.mutableState.value = viewModel.mutableState.value.copy(
        isLoading = false,
        deviceStatus = snap.deviceStatus,
        creativeInfo = snap.creativeInfo,
        networkDiagnostics = snap.networkDiagnostics,
        pendingEventCount = snap.pendingEventCount,
        actionMessage = null,
    )
}
