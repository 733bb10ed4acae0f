/*
 * Fetches the playlist for the stored screen id from the backend and saves it through
 * PlaylistRepository. It then queues ContentDownloadWorker as unique one-time work, so the saved
 * playlist's creatives get downloaded. A missing screen id fails the run. A failed fetch, a failed
 * save or any thrown exception asks for a retry, and in those cases no download is queued.
 */
package com.mitefen.tvplayer.data.worker

import android.content.Context
import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import auth.CredentialsManager
import app.model.PlaylistRepository

/**
 * WorkManager worker for syncing playlist from backend.
 */
@Keep
class PlaylistSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val playlistRepository: PlaylistRepository,
    private val credentialsManager: CredentialsManager
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // Only null is rejected here, unlike the other workers, so a blank screen id goes on
            // to the remote fetch.
            val screenId = credentialsManager.getScreenId()
                ?: run {
                    android.util.Log.w("PlaylistSyncWorker", "Screen ID not found, skipping playlist sync")
                    return Result.failure()
                }

            // Fetch playlist from backend
            val playlist = playlistRepository.fetchPlaylistRemote(screenId)
                .fold(
                    onSuccess = { it },
                    onFailure = { error ->
                        android.util.Log.e("PlaylistSyncWorker", "Failed to fetch playlist: ${error.message}", error)
                        return Result.retry()
                    }
                )

            // Save playlist locally
            playlistRepository.savePlaylist(playlist).fold(
                onSuccess = { },
                onFailure = { error ->
                    android.util.Log.e("PlaylistSyncWorker", "Failed to save playlist: ${error.message}", error)
                    return Result.retry()
                }
            )

            // The stored playlist's creatives are downloaded next; this pass replaces any still
            // pending, which may be waiting to retry a creative the new playlist no longer has.
            WorkManager.getInstance(applicationContext).enqueueUniqueWork(
                "content_download",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.from(ContentDownloadWorker::class.java)
            )

            // Success is reached only after the fetch and the save have both succeeded and the
            // download work has been enqueued. Because fold is inline, the return in each
            // onFailure block leaves doWork.
            Result.success()
        } catch (e: Exception) {
            android.util.Log.e("PlaylistSyncWorker", "Unexpected error during playlist sync: ${e.message}", e)
            Result.retry()
        }
    }
}
