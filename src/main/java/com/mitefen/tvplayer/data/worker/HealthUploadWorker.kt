/*
 * Samples device health and posts it to the backend telemetry endpoint for the stored screen id,
 * as a coroutine WorkManager job. A missing screen id fails the run. A non-successful HTTP
 * response or any thrown exception asks for a retry with backoff. The companion builds the
 * periodic request that runs this worker at a fixed minute interval.
 */
package com.mitefen.tvplayer.data.worker

import android.content.Context
import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkerParameters
import auth.CredentialsManager
import com.mitefen.tvplayer.data.remote.ApiService
import com.mitefen.tvplayer.data.remote.DeviceHealthRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import stats.DeviceHealthMonitor
import java.util.concurrent.TimeUnit

/**
 * Uploads local device health snapshot to backend telemetry endpoint.
 */
@Keep
class HealthUploadWorker(
    context: Context,
    params: WorkerParameters,
    private val apiService: ApiService,
    private val deviceHealthMonitor: DeviceHealthMonitor,
    private val credentialsManager: CredentialsManager
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            val screenId = credentialsManager.getScreenId()
            if (screenId.isNullOrBlank()) {
                Timber.w("Health upload skipped: missing screenId")
                return Result.failure()
            }

            // Sampling is moved to the IO dispatcher, so a blocking sample does not hold a thread
            // of the dispatcher the worker runs on.
            val health = withContext(Dispatchers.IO) {
                deviceHealthMonitor.sample()
            }

            // Each sampled value is copied field by field into the request; the used-memory value
            // goes into memoryUsageMb.
            val request = DeviceHealthRequest(
                cpuUsage = health.cpuUsage,
                memoryUsageMb = health.memoryUsedMb,
                memoryTotalMb = health.memoryTotalMb,
                storageAvailableMb = health.storageAvailableMb,
                storageTotalMb = health.storageTotalMb,
                networkLatencyMs = health.networkLatencyMs
            )

            val response = apiService.submitTelemetry(screenId = screenId, request = request)
            // isSuccessful holds only for 2xx codes. Every other status, 4xx included, is retried
            // in the same way as a server error.
            if (response.isSuccessful) {
                Timber.i("Health metrics uploaded for screen $screenId")
                Result.success()
            } else {
                Timber.w("Health upload failed: HTTP ${response.code()}")
                Result.retry()
            }
        } catch (e: Exception) {
            Timber.e(e, "Unexpected health upload worker failure")
            Result.retry()
        }
    }

    companion object {
        /** Health upload every [intervalMinutes] (unique work "health_upload"). */
        fun createPeriodicRequest(intervalMinutes: Long): PeriodicWorkRequest =
            PeriodicWorkRequestBuilder<HealthUploadWorker>(intervalMinutes, TimeUnit.MINUTES).build()
    }
}
