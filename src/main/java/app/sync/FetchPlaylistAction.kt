package app.sync

import app.model.Playlist

/**
 * Returns the cached playlist when it has items; otherwise fetches it, caches it
 * and returns the cached copy, falling back to the fetched one.
 */
class FetchPlaylistAction(
    private val repository: app.model.PlaylistRepository,
    private val playlistId: String
) {
    suspend fun execute(): Result<Playlist> {
        val cachedPlaylist = repository.getCachedPlaylist(playlistId).getOrNull()
        // A cached playlist with no items counts as a miss and triggers a remote fetch.
        if (cachedPlaylist != null && cachedPlaylist.items.isNotEmpty()) {
            return Result.success(cachedPlaylist)
        }

        val fetchedPlaylist = repository.fetchPlaylistRemote(playlistId).getOrElse { error ->
            return Result.failure(error)
        }

        // A save failure fails the call even though a fetched playlist is in hand.
        repository.savePlaylist(fetchedPlaylist).onFailure { error ->
            return Result.failure(
                PlaylistException(
                    message = "Failed to cache fetched playlist: ${error.message}",
                    cause = error
                )
            )
        }

        // The stored copy is preferred; if it reads back null or empty, the fetched one is
        // returned.
        val refreshedPlaylist = repository.getCachedPlaylist(playlistId).getOrNull()
        return Result.success(refreshedPlaylist?.takeIf { it.items.isNotEmpty() } ?: fetchedPlaylist)
    }
}
