/*
 * Applies a remote PlayerConfig in one pass: execute stores it as the device config row, hands the
 * cache byte limit to the creative cache, then re-enqueues three unique periodic jobs under fixed
 * names with the new intervals. The steps run in that order and nothing is rolled back, so a
 * failure while scheduling leaves the new config stored but reports the call as failed. Any
 * exception is wrapped in an ApiException inside a failed Result rather than thrown.
 */
package app.sync

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import app.model.PlayerConfig
import timber.log.Timber
import app.work.WorkRequests
import com.mitefen.tvplayer.data.local.entity.DeviceConfigEntity
import com.mitefen.tvplayer.data.worker.HealthUploadWorker

/**
 * Persists a remote config locally, updates the creative cache limit and reschedules
 * the periodic playlist sync, telemetry upload and health upload work.
 */
class ApplyConfigAction(
    private val repository: ConfigRepositoryImpl,
    private val config: PlayerConfig
) {
    suspend fun execute(): Result<Unit> {
        return try {
            val now = System.currentTimeMillis()
            // The row id is always 1, so every applied config targets the same record; minute
            // intervals become milliseconds here, e.g. a 15-minute playlist sync is stored as 15 *
            // 60_000 = 900_000.
            repository.configDao.insertConfig(
                DeviceConfigEntity(
                    1,
                    cacheSizeLimit = config.maxCacheSizeBytes,
                    playlistRefreshInterval = config.playlistSyncIntervalMinutes * 60_000L,
                    telemetryBatchSize = config.eventBatchSize,
                    telemetryBatchInterval = config.eventUploadIntervalMinutes * 60_000L,
                    heartbeatIntervalMinutes = config.heartbeatIntervalMinutes,
                    shouldReboot = config.shouldReboot,
                    shouldUpdate = config.shouldUpdate,
                    orientation = config.orientation.value,
                    updatedAt = now
                )
            )

            updateCacheLimit(config.maxCacheSizeBytes)
            // The telemetry upload interval is passed on unclamped; scheduleWork sets minimums
            // only for playlist sync and health upload.
            scheduleWork(
                playlistSyncIntervalMinutes = config.playlistSyncIntervalMinutes,
                eventBatchSize = config.eventBatchSize,
                eventUploadIntervalMinutes = config.eventUploadIntervalMinutes,
                heartbeatMinutes = config.heartbeatIntervalMinutes
            )

            if (config.shouldReboot) {
                Timber.w("Remote config requested reboot; command not implemented yet.")
            }
            if (config.shouldUpdate) {
                Timber.w("Remote config requested app update; command not implemented yet.")
            }

            Timber.d(
                "Applied config: playlistSync=${config.playlistSyncIntervalMinutes}m, " +
                    "eventBatch=${config.eventBatchSize}, eventUpload=${config.eventUploadIntervalMinutes}m, " +
                    "maxCache=${config.maxCacheSizeBytes}, heartbeat=${config.heartbeatIntervalMinutes}m"
            )
            Result.success(Unit)
        } catch (e: Exception) {
            // This also catches a ClassCastException from the PeriodicWorkRequest cast in
            // scheduleWork.
            Result.failure(ApiException("Failed to apply config: ${e.message}", e))
        }
    }

    private fun updateCacheLimit(maxCacheSizeBytes: Long) {
        repository.creativeCache.setMaxCacheSize(maxCacheSizeBytes)
    }

    // Playlist sync runs at least every 5 minutes apart, health upload at least 15
    private fun scheduleWork(
        playlistSyncIntervalMinutes: Int,
        eventBatchSize: Int,
        eventUploadIntervalMinutes: Int,
        heartbeatMinutes: Int
    ) {
        val workManager = repository.workManager
        // A configured value of 3 minutes becomes 5, while 30 passes unchanged; the builder's
        // result is cast to PeriodicWorkRequest.
        val playlistSyncRequest = WorkRequests.playlistSyncRequest(
            playlistSyncIntervalMinutes.toLong().coerceAtLeast(5L)
        ) as PeriodicWorkRequest
        // UPDATE keeps an already enqueued job under the same unique name and changes its spec, so
        // reapplying a config does not add a second copy.
        workManager.enqueueUniquePeriodicWork(
            "playlist_sync",
            ExistingPeriodicWorkPolicy.UPDATE,
            playlistSyncRequest
        )
        workManager.enqueueUniquePeriodicWork(
            "telemetry_upload",
            ExistingPeriodicWorkPolicy.UPDATE,
            WorkRequests.telemetryUploadRequest(eventBatchSize, eventUploadIntervalMinutes)
        )
        // Heartbeat minutes double as the health upload period, so a heartbeat of 10 schedules
        // uploads every 15 minutes.
        workManager.enqueueUniquePeriodicWork(
            "health_upload",
            ExistingPeriodicWorkPolicy.UPDATE,
            HealthUploadWorker.createPeriodicRequest(heartbeatMinutes.toLong().coerceAtLeast(15L))
        )
    }
}
