/*
 * Fetches are keyed by screen code or screen id, and getCachedPlaylist wraps a possibly absent
 * playlist in a Result.
 */
package app.model

/**
 * The screen's playlist: fetched from the backend and kept in the local database.
 */
interface PlaylistRepository {
    suspend fun fetchPlaylist(screenCode: String): Result<Playlist>

    suspend fun fetchPlaylistRemote(screenId: String): Result<Playlist>

    suspend fun getCachedPlaylist(screenId: String): Result<Playlist?>

    suspend fun savePlaylist(playlist: Playlist): Result<Unit>
}
