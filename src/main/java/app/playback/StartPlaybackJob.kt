/*
 * Starts playback by checking for a screen or device id, syncing and loading the playlist, handing
 * its items to the playlist manager and prefetching the first creatives. It then marks the view
 * model active and refreshes content. Missing credentials, a missing playlist, an empty playlist
 * or a thrown exception each end in an error state instead.
 */
package app.playback

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.mitefen.tvplayer.data.local.entity.PlaylistEntity
import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

suspend fun startPlayback(viewModel: PlaybackViewModel) {
    try {
        Timber.d("Starting playback")
        // Marks this point as a fresh sync and clears the syncing flag before the credentials are
        // read.
        viewModel.lastSyncTime = SystemClock.elapsedRealtime()

        viewModel.isSyncing = false
        val screenId: String? = viewModel.credentialsManager.getScreenId()
        val deviceId = viewModel.credentialsManager.prefs.value.getString("device_id", null)

        // Either id is enough to continue; playback stops here only when both are null or blank.
        if (screenId.isNullOrBlank() && deviceId.isNullOrBlank()) {
            Timber.e("Screen/device credentials not found, cannot start playback")
            viewModel.uiState.value = ErrorState("Device not provisioned. Please provision device first.")
            return
        }

        // Playlist sync is ensured only when there is a screen id; a device-only setup goes
        // straight to syncPlaylist.
        if (!screenId.isNullOrBlank()) {
            viewModel.ensurePlaylistSync(screenId)
        }

        // Telemetry upload runs in its own coroutine, so startup does not wait for it.
        viewModel.viewModelScope.launch { viewModel.uploadTelemetryCoroutine() }

        val playlistWithItems: Pair<PlaylistEntity, List<PlaylistItemEntity>>? = viewModel.syncPlaylist(screenId, deviceId)
        if (playlistWithItems == null) {
            Timber.w("No playlist found for screen=$screenId device=$deviceId after recovery")
            viewModel.uiState.value = ErrorState("No playlist available. Waiting for sync...")
            viewModel.loadScreen(screenId)
            return
        }

        val playlist: PlaylistEntity = playlistWithItems.first
        val items: List<PlaylistItemEntity> = playlistWithItems.second
        if (items.isEmpty()) {
            Timber.w("Playlist ${playlist.id} is empty after recovery")
            viewModel.uiState.value = ErrorState("Playlist is empty. Waiting for sync...")
            viewModel.loadScreen(screenId)
            return
        }

        viewModel.screenId = playlist.id
        viewModel.playlistVersion = playlist.version
        viewModel.playlistManager.setItems(items)
        Timber.i("Loaded playlist with ${items.size} items")

        // Only the first few creatives are fetched up front, each at most once
        val firstItems: List<PlaylistItemEntity> = items.take(3)
        for (item in firstItems) {
            // A download is launched only when add reports the creative id as new.
            if (viewModel.seenItemIds.add(item.creativeId)) {
                viewModel.viewModelScope.launch { viewModel.downloadCreativeCoroutine(item) }
            }
        }

        viewModel.isActive = true
        // The playlist stored for this screen is watched while it plays; active first, or a
        // watcher whose first read returns at once would start playback a second time.
        viewModel.loadScreen(playlist.deviceId)
        viewModel.refreshContent()
    } catch (e: Exception) {
        Timber.e(e, "Failed to start playback")
        viewModel.uiState.value = ErrorState("Failed to start playback: ${e.message}")
    }
}
