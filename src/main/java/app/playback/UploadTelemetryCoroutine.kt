package app.playback

import app.work.TelemetryBatches
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel

suspend fun PlaybackViewModel.uploadTelemetryCoroutine() {
    val workRequest = TelemetryBatches.buildWorkRequest(
        batchSize = 50,
        intervalSeconds = 15
    )

    // With a fixed unique name, repeated calls resolve against the same queued work instead of
    // adding independent requests.
    workManager.enqueueUnique(
        uniqueWorkName = "telemetry_upload",
        existingWorkPolicy = 2,
        workRequest = workRequest
    )

    scheduleConfigSync()
}
