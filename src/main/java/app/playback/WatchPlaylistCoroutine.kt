package app.playback

import app.logging.Log2
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel

suspend fun PlaybackViewModel.watchPlaylistCoroutine(screenId: String) {
    Log2.tree.debug("Watching DB for playlist updates on screen $screenId")

    // collect suspends until the flow completes or the caller is cancelled.
    playlistDao.observePlaylist(screenId).collect { playlist ->
        // While playback waits for a playlist, one stored with items by the sync starts it.
        if (playlist != null && !isActive && playlistDao.getPlaylistItems(playlist.id).isNotEmpty()) {
            startPlayback(this)
        }
    }
}
