/*
 * Builds periodic WorkManager requests for playlist sync and telemetry upload from intervals the
 * caller supplies, and the caller enqueues them.
 */
package app.work

import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.workDataOf
import com.mitefen.tvplayer.data.worker.PlaylistSyncWorker
import com.mitefen.tvplayer.data.worker.TelemetryUploadWorker
import java.util.concurrent.TimeUnit

/** Periodic work requests that the applied config schedules. */
object WorkRequests {
    fun playlistSyncRequest(intervalMinutes: Long): PeriodicWorkRequest =
        PeriodicWorkRequestBuilder<PlaylistSyncWorker>(intervalMinutes, TimeUnit.MINUTES).build()

    /**
     * batchSize reaches TelemetryUploadWorker as input data under the key batch_size.
     * intervalMinutes is widened to Long, and WorkManager raises any interval below its 15-minute
     * minimum.
     */
    fun telemetryUploadRequest(batchSize: Int, intervalMinutes: Int): PeriodicWorkRequest =
        PeriodicWorkRequestBuilder<TelemetryUploadWorker>(intervalMinutes.toLong(), TimeUnit.MINUTES)
            .setInputData(workDataOf("batch_size" to batchSize))
            .build()
}
