/*
 * Declares suspend queries and writes for playlists and their items, plus two Flow readers for
 * watching one playlist. The two default methods combine the abstract ones inside a Room
 * @Transaction, so a failure in any step rolls back the steps before it.
 */
package com.mitefen.tvplayer.data.local.dao

import androidx.room.Transaction

import com.mitefen.tvplayer.data.local.entity.PlaylistEntity
import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity

import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for playlist operations
 */
    public interface PlaylistDao {
    suspend fun getPlaylistById(id: String): PlaylistEntity?

    suspend fun getPlaylistByDeviceId(deviceId: String): PlaylistEntity?

    suspend fun getPlaylistItems(playlistId: String): List<PlaylistItemEntity>

    suspend fun getPlaylistItemById(itemId: String): PlaylistItemEntity?

    suspend fun getCurrentVersion(playlistId: String): Int?

    suspend fun insertPlaylist(playlistEntity: PlaylistEntity)

    suspend fun updatePlaylist(playlistEntity: PlaylistEntity)

    suspend fun insertPlaylistItems(items: List<PlaylistItemEntity>)

    suspend fun deletePlaylist(id: String)

    suspend fun deletePlaylistsByDeviceId(deviceId: String)

    suspend fun deleteAllPlaylists()

    suspend fun getPlaylistCount(): Int

    /**
     * observePlaylist and observePlaylistItems take the playlist id and return a Flow directly,
     * without suspending.
     */
    fun observePlaylist(playlistId: String): Flow<PlaylistEntity?>

    fun observePlaylistItems(playlistId: String): Flow<List<PlaylistItemEntity>>

    /**
     * Both take the playlist and its items in one call, rather than through insertPlaylist and
     * insertPlaylistItems separately.
     */
    @Transaction
    suspend fun insertPlaylistWithItems(playlistEntity: PlaylistEntity, items: List<PlaylistItemEntity>) {
        // The playlist row goes in before its items, whose playlistId refers to it.
        insertPlaylist(playlistEntity)
        insertPlaylistItems(items)
    }

    // Every save gives the items new ids, so the screen's old playlist goes first; its items
    // follow it through the foreign key's ON DELETE CASCADE.
    @Transaction
    suspend fun replacePlaylistWithItems(playlistEntity: PlaylistEntity, items: List<PlaylistItemEntity>) {
        // This deletes by device id, not by the playlist's own id, so a new playlist with a
        // different id still displaces the old one.
        deletePlaylistsByDeviceId(playlistEntity.deviceId)
        insertPlaylist(playlistEntity)
        insertPlaylistItems(items)
    }
}
