/*
 * Downloads the creatives of the locally stored playlist that are not yet cached, as a coroutine
 * WorkManager job. It picks the playlist by screen id, falling back to the device id kept in the
 * credentials preferences. It reads the playlist's items from PlaylistDao, asks ContentRepository
 * which creatives have a cached file, and downloads the rest one at a time in list order. Failures
 * on single items are counted rather than thrown, and the counts decide between success and retry.
 */
package com.mitefen.tvplayer.data.worker

import android.content.Context
import androidx.annotation.Keep
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import auth.CredentialsManager
import com.mitefen.tvplayer.data.local.dao.PlaylistDao
import timber.log.Timber
import app.sync.ContentRepository

/**
 * WorkManager worker for downloading playlist content.
 */
@Keep
class ContentDownloadWorker(
    context: Context,
    params: WorkerParameters,
    private val contentRepository: ContentRepository,
    private val playlistDao: PlaylistDao,
    private val credentialsManager: CredentialsManager
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            Timber.i("Starting content download worker")

            // Get device credentials
            val screenId = credentialsManager.getScreenId()
            val deviceId = credentialsManager.prefs.value
                .getString("device_id", null)

            // The run fails only when both ids are missing; either one alone is enough to look up
            // a playlist.
            if (screenId.isNullOrBlank() && deviceId.isNullOrBlank()) {
                Timber.w("Screen/device credentials not found, skipping content download")
                return Result.failure()
            }

            // Get current playlist for this screen or device
            val playlist = if (!screenId.isNullOrBlank()) {
                playlistDao.getPlaylistByDeviceId(screenId)
            } else {
                null
            } ?: if (!deviceId.isNullOrBlank()) {
                playlistDao.getPlaylistByDeviceId(deviceId)
            } else {
                null
            }

            if (playlist == null) {
                Timber.w("No playlist found for screen=$screenId device=$deviceId, skipping content download")
                return Result.success()
            }

            val playlistItems = playlistDao.getPlaylistItems(playlist.id)
            if (playlistItems.isEmpty()) {
                Timber.i("Playlist is empty, nothing to download")
                return Result.success()
            }

            Timber.i("Found ${playlistItems.size} items in playlist, checking cache status")

            // Filter items that need download (not cached)
            val itemsToDownload = playlistItems.filter { item ->
                contentRepository.getCachedFile(item.creativeId).getOrNull() == null
            }

            if (itemsToDownload.isEmpty()) {
                Timber.i("All creatives are already cached")
                return Result.success()
            }

            Timber.d("Downloading ${itemsToDownload.size} creatives (priority: upcoming first)")

            var successCount = 0
            var failCount = 0

            // Download in order
            itemsToDownload.forEachIndexed { index, item ->
                Timber.i("Downloading creative ${index + 1}/${itemsToDownload.size}: ${item.creativeId} (${item.creativeType})")

                // A failed download is recorded and the loop moves on, so the remaining items are
                // still tried.
                val result = contentRepository.downloadCreative(item)

                when {
                    result.isFailure -> {
                        failCount++
                        Timber.e(
                            result.exceptionOrNull(),
                            "Failed to download creative ${item.creativeId}: ${result.exceptionOrNull()?.message}"
                        )
                    }
                    else -> {
                        successCount++
                        Timber.d("Successfully downloaded creative ${item.creativeId}")
                    }
                }
            }

            Timber.d("Content download worker completed: $successCount succeeded, $failCount failed")

            // A single success makes the run succeed. With 3 items where 1 downloads and 2 fail,
            // the result is success and the 2 stay uncached until a later run; a retry is
            // requested only when every download failed.
            when {
                successCount > 0 -> Result.success()
                failCount > 0 -> {
                    Timber.w("All downloads failed, will retry with backoff")
                    Result.retry()
                }
                else -> Result.success()
            }
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error during content download: ${e.message}")
            Result.retry()
        }
    }
}
