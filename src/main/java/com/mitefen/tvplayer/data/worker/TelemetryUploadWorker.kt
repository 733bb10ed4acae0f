/*
 * Uploads pending telemetry events for this device's screen id as a WorkManager job, with Hilt
 * supplying the repository and credentials manager; the result is failure when no screen id is
 * stored, retry on any upload error or thrown exception, and success otherwise.
 */
package com.mitefen.tvplayer.data.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import auth.CredentialsManager
import androidx.hilt.work.HiltWorker
import timber.log.Timber
import app.sync.RateLimitException
import app.model.TelemetryRepository

@HiltWorker
class TelemetryUploadWorker(
    context: Context,
    params: WorkerParameters,
    private val telemetryRepository: TelemetryRepository,
    private val credentialsManager: CredentialsManager
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            val screenId = credentialsManager.getScreenId()
            if (screenId.isNullOrBlank()) {
                Timber.w("Telemetry upload skipped: missing screenId")
                // Failure ends this work request without a retry, unlike the upload errors below.
                return Result.failure()
            }

            // A missing key or a non-Int value falls back to 50, so a batch size stored as a Long
            // of 100 still yields 50.
            val batchSize = inputData.keyValueMap["batch_size"] as? Int ?: 50
            val uploadResult = telemetryRepository.uploadPendingEvents(screenId, batchSize)
            uploadResult.onSuccess { uploaded ->
                Timber.i("Telemetry upload worker completed successfully, uploaded=$uploaded")
            }.onFailure { error ->
                if (error is RateLimitException) {
                    Timber.w("Telemetry upload rate limited. retryAfter=${error.retryAfter}s. Scheduling retry.")
                } else {
                    Timber.e(error, "Telemetry upload failed, scheduling retry")
                }
                // onFailure is inline, so this returns from doWork, and success below is reached
                // only after a successful upload.
                return Result.retry()
            }
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Unexpected telemetry upload worker failure")
            Result.retry()
        }
    }
}
