package app.work

import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.workDataOf
import com.mitefen.tvplayer.data.worker.TelemetryUploadWorker
import java.util.concurrent.TimeUnit

/** Periodic work requests that the playback screen schedules. */
object TelemetryBatches {
    /** Playlist sync every [intervalMinutes] (unique work "playlist_sync"). */
    fun periodicRequest(intervalMinutes: Long): PeriodicWorkRequest =
        WorkRequests.playlistSyncRequest(intervalMinutes)

    /**
     * Telemetry upload of up to [batchSize] events a run. WorkManager raises an interval under its
     * 15 minute minimum to that minimum.
     */
    fun buildWorkRequest(batchSize: Int, intervalSeconds: Long): PeriodicWorkRequest =
        PeriodicWorkRequestBuilder<TelemetryUploadWorker>(intervalSeconds, TimeUnit.SECONDS)
            .setInputData(workDataOf("batch_size" to batchSize))
            .build()
}
