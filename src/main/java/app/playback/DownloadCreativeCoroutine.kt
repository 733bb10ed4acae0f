/*
 * Downloads one creative into the repository's cache in the background, logging success or failure
 * without returning the file.
 */
package app.playback

import timber.log.Timber
import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel

suspend fun PlaybackViewModel.downloadCreativeCoroutine(item: PlaylistItemEntity) {
    try {
        val result = contentRepository.downloadCreative(item)

        if (result.isSuccess) {
            Timber.d("Creative ${item.creativeId} downloaded and cached")
        } else {
            Timber.w(result.exceptionOrNull(), "Creative ${item.creativeId} download failed (url=${item.creativeUrl})")
        }
    }
    finally {
        // Runs even on exceptions or cancellation, so a later seenItemIds.add can queue this
        // creative again.
        seenItemIds.remove(item.creativeId)
    }

}
