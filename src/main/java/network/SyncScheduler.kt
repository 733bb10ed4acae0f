/*
 * Starts a polling loop on its own IO scope at construction. Every ten seconds it asks the
 * connectivity checker whether the device is online, and it enqueues WorkManager jobs only on a
 * change from offline to online. The enqueue step skips unprovisioned devices, adds a telemetry
 * upload when events are queued, and always adds a config sync. Each job is unique one-time work
 * that replaces a copy still queued under the same name.
 */
package network

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.model.ConfigRepository
import app.model.TelemetryRepository
import auth.CredentialsManager
import com.mitefen.tvplayer.data.worker.ConfigSyncWorker
import com.mitefen.tvplayer.data.worker.TelemetryUploadWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import offline.OfflineModeManager
import timber.log.Timber

/**
 * Offline mode manager (Hilt id 24). From construction on it checks connectivity, and when the
 * device comes back online it runs the pending work at once instead of leaving it to the periodic
 * schedules and their backoff: queued play events are uploaded and the config is synced.
 */
class SyncScheduler(
    private val connectivity: ConnectivityChecker,
    private val telemetryRepository: TelemetryRepository,
    private val configRepository: ConfigRepository,
    private val credentialsManager: CredentialsManager,
    private val workManager: WorkManager,
) : OfflineModeManager {
    /**
     * SupervisorJob keeps the scope alive if one child coroutine fails.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        scope.launch {
            // The state is read before the first delay, so a device already online at start
            // triggers nothing, while one offline at start and online at the ten-second check
            // does.
            var online = isOnline()
            while (isActive) {
                delay(CHECK_INTERVAL_MS)
                val nowOnline = isOnline()
                if (nowOnline && !online) {
                    try {
                        runPendingWork()
                    } catch (e: Exception) {
                        Timber.e(e, "Could not schedule the pending work after reconnect")
                    }
                }
                // Updated even when the enqueue failed, so that attempt is not retried until the
                // next offline-to-online change.
                online = nowOnline
            }
        }
    }

    private fun isOnline() = connectivity.state() is ConnectivityState.Online

    internal suspend fun runPendingWork() {
        // A device that is not provisioned yet has nothing to sync.
        if (credentialsManager.getScreenId().isNullOrBlank()) return
        if (telemetryRepository.getPendingEventCount() > 0) {
            // Falls back to 50 when the cached config yields no batch size.
            val batchSize = configRepository.loadCachedConfig()?.eventBatchSize ?: 50
            // REPLACE drops a still-queued upload of the same name, so repeated reconnects leave a
            // single request.
            workManager.enqueueUniqueWork(
                "telemetry_upload_on_reconnect",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<TelemetryUploadWorker>()
                    .setInputData(workDataOf("batch_size" to batchSize))
                    .build()
            )
        }
        workManager.enqueueUniqueWork(
            "config_sync_on_reconnect",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.from(ConfigSyncWorker::class.java)
        )
        Timber.i("Back online: pending telemetry upload and config sync enqueued")
    }

    private companion object {
        /**
         * A drop and return that both fall between two checks, ten seconds apart, go unnoticed.
         */
        const val CHECK_INTERVAL_MS = 10_000L
    }
}
