/*
 * Supplies the admin overlay's panels: loadDiagnostics reads the status and the network probe from
 * it, and reads the pending events and the creative through the exposed repository and tracker.
 */
package app.model

import androidx.work.WorkManager
import app.playback2.PlaybackStateTracker

/**
 * Diagnostics for the admin overlay: device and sync status, a network probe, cache clearing.
 */
interface DiagnosticsRepository {
    val telemetryRepository: TelemetryRepository
    val playbackStateTracker: PlaybackStateTracker
    val workManager: WorkManager

    suspend fun clearCache(): Result<Unit>

    suspend fun getSyncStatus(): DeviceStatus

    suspend fun checkNetworkHealth(): NetworkDiagnostics
}
