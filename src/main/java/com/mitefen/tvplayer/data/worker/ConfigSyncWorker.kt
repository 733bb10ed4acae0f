/*
 * Fetches the player configuration for the stored screen id and saves it through ConfigRepository,
 * as a coroutine WorkManager job. A missing screen id ends the run with failure. A failed fetch, a
 * failed save or any thrown exception asks WorkManager to retry with backoff. The companion builds
 * the periodic request that runs this worker at a fixed minute interval.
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
import timber.log.Timber
import app.model.ConfigRepository
import java.util.concurrent.TimeUnit

/**
 * Synchronizes player configuration from backend in background.
 */
@Keep
class ConfigSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val configRepository: ConfigRepository,
    private val credentialsManager: CredentialsManager
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            val screenId = credentialsManager.getScreenId()
            // Blank ids are treated like null, so an empty stored id never reaches the fetch.
            if (screenId.isNullOrBlank()) {
                Timber.w("Config sync skipped: missing screenId")
                return Result.failure()
            }

            // getOrElse is inline, so the return in its block leaves doWork itself. The save below
            // only runs once a config has been fetched.
            val config = configRepository.fetchConfig(screenId).getOrElse { error ->
                Timber.w(error, "Config fetch failed, scheduling retry")
                return Result.retry()
            }

            configRepository.saveConfig(config).getOrElse { error ->
                Timber.w(error, "Config apply failed, scheduling retry")
                return Result.retry()
            }

            Timber.d("Config sync applied successfully")
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Unexpected config sync worker failure")
            Result.retry()
        }
    }

    companion object {
        /** Config sync every [intervalMinutes] (unique work "config_sync"). */
        fun periodicRequest(intervalMinutes: Long): PeriodicWorkRequest =
            PeriodicWorkRequestBuilder<ConfigSyncWorker>(intervalMinutes, TimeUnit.MINUTES).build()
    }
}
