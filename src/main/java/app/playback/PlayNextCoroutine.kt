package app.playback

import androidx.lifecycle.viewModelScope
import timber.log.Timber
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks the next playlist item, resolves it to a local file (cached or downloaded on demand) and
 * starts playback. Any exception but cancellation ends as an ErrorState rather than propagating
 * to the caller.
 */
suspend fun PlaybackViewModel.playNextCoroutine() {
    try {
        if (!isActive) {
            Timber.d("Playback not active, skipping playNext")
            return
        }

        // Get next playable item
        val nextItem = playlistManager.getNextPlayableItem()

        // This path retries without moving the playlist, unlike the download failures below.
        if (nextItem == null) {
            Timber.w("No playable creative found, retrying in 5 seconds")
            uiState.value = ErrorState("No playable creatives in playlist")
            delay(5000)
            refreshContent()
            return
        }

        Timber.d("Next creative: ${nextItem.creativeId} (${nextItem.creativeType})")

        // Check if creative is cached locally
        val isCached = withContext(Dispatchers.IO) {
            contentRepository.isCreativeCached(nextItem.creativeId)
        }

        val file = if (isCached || nextItem.creativeId in seenItemIds) {
            // Get cached file
            val cachedResult = contentRepository.getCachedFile(nextItem.creativeId)
            val cachedFile = cachedResult.getOrNull()

            if (cachedFile == null) {
                // Reported as cached but the file could not be retrieved, or still downloading
                val error = cachedResult.exceptionOrNull()
                Timber.e(error, "Failed to get cached creative ${nextItem.creativeId}, retrying download")
                uiState.value = ErrorState("Creative download in progress...")

                // Queue background download if not already queued
                if (seenItemIds.add(nextItem.creativeId)) {
                    // Launched in viewModelScope so the download outlives this call and does not
                    // hold up the retry below.
                    viewModelScope.launch {
                        downloadCreativeCoroutine(nextItem)
                    }
                }

                // Advance to next item and retry (don't block)
                playlistManager.moveToNextItem()
                delay(2000) // Wait 2 seconds before retry
                refreshContent()
                return
            }
            cachedFile
        } else {
            // SMART DOWNLOAD-ON-DEMAND: Download immediately (blocking playback)
            Timber.w("Creative ${nextItem.creativeId} not cached, downloading on-demand")
            uiState.value = ErrorState("Downloading content. Please wait...")

            // Runs inline, so playback waits for the whole download.
            val downloadResult = contentRepository.downloadCreative(nextItem)
            val downloadedFile = downloadResult.getOrNull()

            if (downloadedFile == null) {
                val error = downloadResult.exceptionOrNull()
                Timber.e(error, "Unable to download creative ${nextItem.creativeId} (url=${nextItem.creativeUrl})")

                uiState.value = ErrorState("No playable creatives yet. Waiting for download...")

                // Advance to next item and retry (don't stop playback)
                playlistManager.moveToNextItem()
                delay(2000) // Wait 2 seconds before retry
                refreshContent()
                return
            }

            // Successfully downloaded - use it for playback
            Timber.i("Creative ${nextItem.creativeId} downloaded on-demand, starting playback")
            downloadedFile
        }

        // File exists and ready to play
        onItemStarted(nextItem)

        // Update UI state to playing
        uiState.value = (
            PlayingState(
                nextItem.creativeId,
                nextItem.creativeType,
                nextItem.creativeName,
                nextItem.duration
            )
        )

        // Start playback
        contentPlayer.prepare(file, nextItem.creativeType, nextItem.creativeId)

        contentPlayer.play()

        Timber.i("Started playback of creative ${nextItem.creativeId}")

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "Error in playNext")
        uiState.value = ErrorState("Playback error: ${e.message}")
    }
}
