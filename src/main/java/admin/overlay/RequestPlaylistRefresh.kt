/*
 * Builds a one-time sync request and enqueues it inside runCatching, then writes a success or
 * failure message to the overlay state and reloads the overlay.
 */
package admin.overlay

import com.mitefen.tvplayer.data.worker.PlaylistSyncWorker
import com.mitefen.tvplayer.presentation.admin.AdminOverlayViewModel
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import java.util.concurrent.TimeUnit

/**
 * Enqueues a one-time, network-constrained [PlaylistSyncWorker] as unique work
 * and reports the outcome in the overlay's action message.
 */
internal suspend fun requestPlaylistRefresh(viewModel: AdminOverlayViewModel) {
    // Any exception thrown while building or enqueueing becomes a failure Result, so the message
    // below reports it instead of propagating.
    val result = runCatching {
        val workRequest = OneTimeWorkRequestBuilder<PlaylistSyncWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build(),
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 30_000L, TimeUnit.MILLISECONDS)
            .addTag("playlist_sync")
            .build()
        // REPLACE under this fixed name means a repeated request cancels any pending or running
        // one and enqueues the new request.
        viewModel.diagnosticsRepository.workManager.enqueueUniqueWork(
            "manual_playlist_refresh",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
        // The Operation returned by enqueueUniqueWork is discarded, so success means only that
        // enqueueing did not throw, not that the sync ran.
        Unit
    }
    viewModel.mutableState.value = viewModel.mutableState.value.copy(
        actionMessage = when {
            result.isSuccess -> "Playlist refresh requested."
            else -> "Failed to request playlist refresh: ${result.exceptionOrNull()?.message.orEmpty()}"
        },
    )
    viewModel.refresh()
}
