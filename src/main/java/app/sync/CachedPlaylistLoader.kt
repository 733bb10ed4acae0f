/*
 * Looks up the playlist row for the screen id, loads its item rows by that row's id and turns them
 * back into model objects. An absent row is a success holding null, so callers can tell "nothing
 * cached" apart from a read error. Any exception from the DAO or the mapping is logged and
 * returned as a failed Result wrapping ApiRequestException.
 */
package app.sync

import timber.log.Timber
import app.model.Playlist
import app.model.PlaylistItem
import app.model.Schedule

/**
 * Rebuilds a playlist for a screen from the locally stored copy.
 */
class CachedPlaylistLoader(
    private val repository: PlaylistRepositoryImpl,
    private val screenId: String,
) {
    suspend fun load(): Result<Playlist?> {
        return try {
            Timber.d("Retrieving cached playlist for screen: $screenId")

            val entity = repository.playlistDao.getPlaylistByDeviceId(screenId)
            if (entity == null) {
                Timber.d("No cached playlist found for screen $screenId")
                return Result.success<Playlist?>(null)
            }

            // Items are looked up by the stored playlist's id, not the screen id; in the mapping
            // below, an empty stored checksum becomes null.
            val items = repository.playlistDao.getPlaylistItems(entity.id)
            // The stored copy keeps no tenant, status or expiry, so fixed values are used.
            val playlist = Playlist(
                entity.id,
                "",
                screenId,
                "active",
                entity.version,
                ArrayList(items.map { item ->
                    PlaylistItem(
                        item.creativeId,
                        item.campaignId,
                        item.creativeUrl,
                        item.creativeType,
                        item.duration,
                        item.checksum.takeIf { it.isNotEmpty() },
                        if (item.scheduleStartTime == null && item.scheduleEndTime == null && item.scheduleDaysOfWeek == null) {
                            // No schedule is built only when start, end and day list are all null;
                            // if any one of them is present, a Schedule is created.
                            null
                        } else {
                            // The stored day list is text: "[1, 3,5]" loses its brackets, splits
                            // into "1", " 3" and "5", and becomes [1, 3, 5]; tokens that are not
                            // integers are dropped, such as the single empty token from "[]".
                            Schedule(
                                item.scheduleStartTime,
                                item.scheduleEndTime,
                                item.scheduleDaysOfWeek?.trim('[', ']')
                                    ?.split(",")
                                    ?.mapNotNull { token -> token.trim().toIntOrNull() },
                            )
                        },
                    )
                }),
                0,
            )
            Timber.d(
                "Retrieved cached playlist ${playlist.id} version ${playlist.version} with ${playlist.items.size} items",
            )
            Result.success(playlist)
        } catch (error: Exception) {
            Timber.e(error, "Failed to retrieve cached playlist")
            Result.failure(
                ApiRequestException("Failed to retrieve cached playlist: ${error.message}", error),
            )
        }
    }
}
