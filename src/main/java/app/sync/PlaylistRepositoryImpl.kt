/*
 * Fetches, caches and saves playlists for a screen, running API and database work on the IO
 * dispatcher. The fetch and cache-loading operations are handed to helper objects that receive
 * this repository and use its internal fields and fallback methods. useCachedPlaylist turns a
 * missing cached playlist into a PlaylistException. Saving writes the playlist and its items in
 * one DAO call, then records either the stored item count or the error message in the screen state
 * store.
 */
package app.sync

import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber
import app.model.Playlist
import app.model.PlaylistItem
import network.ConnectivityChecker
import com.mitefen.tvplayer.data.local.dao.PlaylistDao
import com.mitefen.tvplayer.data.local.entity.PlaylistEntity
import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity
import com.mitefen.tvplayer.data.remote.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Implementation of PlaylistRepository that combines API and local database operations.
 */
class PlaylistRepositoryImpl(
    internal val apiService: ApiService,
    internal val playlistDao: PlaylistDao,
    private val context: Context,
    internal val connectivity: ConnectivityChecker,
    internal val events: ScreenStateStore
) : app.model.PlaylistRepository {
    
    /**
     * Created on first access, so the preferences file is opened only when the screen id is first
     * read.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("device_provisioning", Context.MODE_PRIVATE)
    }
    
    /**
     * Read again on every access, so a later change to the stored id is seen. A missing id yields
     * the literal "unknown".
     */
    internal val storedScreenId: String get() {
        return prefs.getString("screen_id", null) ?: "unknown"
    }
    
    override suspend fun fetchPlaylist(deviceCode: String): Result<Playlist> = withContext(Dispatchers.IO) { FetchPlaylistAction(this@PlaylistRepositoryImpl, deviceCode).execute() }

    /**
     * Offline variant of useCachedPlaylist, with a fixed message and no cause.
     */
    internal suspend fun fallbackToCache(screenId: String): Result<Playlist> =
        useCachedPlaylist(
            screenId = screenId,
            failureMessage = "Device is offline and no cached playlist is available."
        )
    
    override suspend fun fetchPlaylistRemote(screenId: String): Result<Playlist> = withContext(Dispatchers.IO) { PlaylistFetcher(this@PlaylistRepositoryImpl, screenId).fetch() }

    internal suspend fun useCachedPlaylist(
        screenId: String,
        failureMessage: String,
        cause: Throwable? = null
    ): Result<Playlist> {
        // A failed cache load is treated the same as having no cached playlist, since getOrNull
        // drops the exception.
        val cached = getCachedPlaylist(screenId).getOrNull()
        if (cached != null) {
            Timber.w("Using cached playlist ${cached.id} version ${cached.version}")
            return Result.success(cached)
        }
        return Result.failure(PlaylistException(failureMessage, cause))
    }

    override suspend fun getCachedPlaylist(screenId: String): Result<Playlist?> = withContext(Dispatchers.IO) { CachedPlaylistLoader(this@PlaylistRepositoryImpl, screenId).load() }
    
    override suspend fun savePlaylist(playlist: Playlist): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            Timber.d("Saving playlist ${playlist.id} version ${playlist.version}")
            // One timestamp fills both createdAt and updatedAt, so each save stamps the row as
            // newly created.
            val timestamp = System.currentTimeMillis()
            val playlistEntity = PlaylistEntity(
                id = playlist.id,
                version = playlist.version,
                deviceId = playlist.screenId,
                createdAt = timestamp,
                updatedAt = timestamp
            )
            
            // Each item gets a fresh random id on every save, and its list position becomes
            // orderIndex. creativeName is filled from creativeId. Days of week are stored as a
            // bracketed string, so days 1, 3 and 5 become "[1,3,5]". A null schedule leaves all
            // three schedule fields null, and a null checksum becomes an empty string.
            val itemEntities = (playlist.items as List<PlaylistItem>).mapIndexed { index, item ->
                PlaylistItemEntity(
                    id = UUID.randomUUID().toString(),
                    playlistId = playlist.id,
                    creativeId = item.creativeId,
                    campaignId = item.campaignId,
                    creativeName = item.creativeId,
                    creativeUrl = item.creativeUrl,
                    creativeType = item.creativeType,
                    duration = item.duration,
                    checksum = item.checksum.orEmpty(),
                    orderIndex = index,
                    scheduleStartTime = item.schedule?.startTime,
                    scheduleEndTime = item.schedule?.endTime,
                    scheduleDaysOfWeek = item.schedule?.daysOfWeek?.let { "[" + it.joinToString(",") + "]" }
                )
            }

            playlistDao.replacePlaylistWithItems(playlistEntity, itemEntities)
            // Reads back by screen id rather than by playlist id, so the count covers whatever
            // playlist is stored for that screen. If no row is found, the count is 0.
            val persistedPlaylist = playlistDao.getPlaylistByDeviceId(playlist.screenId)
            val persistedItemsCount = persistedPlaylist?.let { playlistDao.getPlaylistItems(it.id).size } ?: 0

            Timber.i(
                "Saved playlist ${playlist.id} for screen=${playlist.screenId} version=${playlist.version} items=${itemEntities.size} roomItems=$persistedItemsCount"
            )

            // A successful save also clears any last error recorded by an earlier failure.
            events.edit { it.putInt("last_saved_item_count", persistedItemsCount); it.putString("last_error", null) }
            Result.success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Failed to save playlist")
            val errorMessage = "Failed to save playlist: ${e.message}"
            events.edit { it.putString("last_error", errorMessage) }
            Result.failure(PlaylistException("Failed to save playlist: ${e.message}", e))
        }
    }
}
