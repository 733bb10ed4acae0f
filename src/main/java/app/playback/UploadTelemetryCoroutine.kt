/*
 * Schedules periodic telemetry upload work, then config sync.
 */
package app.playback

import androidx.work.ExistingPeriodicWorkPolicy
import app.work.WorkRequests
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel

suspend fun PlaybackViewModel.uploadTelemetryCoroutine() {
    val workRequest = WorkRequests.telemetryUploadRequest(
        batchSize = 50,
        intervalMinutes = 15
    )

    // The unique name with UPDATE keeps a single telemetry upload schedule, updating its request
    // on each call rather than adding another.
    workManager.enqueueUniquePeriodicWork(
        "telemetry_upload",
        ExistingPeriodicWorkPolicy.UPDATE,
        workRequest
    )

    scheduleConfigSync()
}
