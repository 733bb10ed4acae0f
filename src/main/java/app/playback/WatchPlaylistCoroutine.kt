package app.playback

import androidx.lifecycle.viewModelScope
import timber.log.Timber
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel
import kotlinx.coroutines.launch

suspend fun PlaybackViewModel.watchPlaylistCoroutine(screenId: String) {
    Timber.d("Watching DB for playlist updates on screen $screenId")

    // collect suspends until the flow completes or the caller is cancelled.
    playlistDao.observePlaylist(screenId).collect { playlist ->
        // While playback waits for a playlist, one stored with items by the sync starts it.
        if (playlist != null && !isActive && playlistDao.getPlaylistItems(playlist.id).isNotEmpty()) {
            startPlayback(this)
        } else if (playlist != null && isActive && (playlist.id != this.screenId || playlist.version != playlistVersion)) {
            // Another playlist or version replaces the items from the next creative on; the one on
            // screen plays out. Its first creatives are fetched up front, as at the start.
            val items = playlistDao.getPlaylistItems(playlist.id).ifEmpty { return@collect }
            Timber.i("Playlist ${playlist.id} version ${playlist.version} replaces the playing one")
            this.screenId = playlist.id
            playlistVersion = playlist.version
            playlistManager.setItems(items)
            items.take(3).filter { seenItemIds.add(it.creativeId) }.forEach { viewModelScope.launch { downloadCreativeCoroutine(it) } }
        }
    }
}
