/*
 * Defines the Room row for one playlist item, keyed by its own string id and tied to a playlist
 * through playlistId. The index on playlistId lets lookups of a playlist's items, and the cascade
 * on delete, find them without scanning the whole table.
 */
package com.mitefen.tvplayer.data.local.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Элемент плейлиста; удаляется вместе со своим плейлистом.
 */
@Entity(
    tableName = "playlist_items",
    foreignKeys = [ForeignKey(
        entity = PlaylistEntity::class,
        parentColumns = ["id"],
        childColumns = ["playlistId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("playlistId")]
)
/**
 * Nullable properties become nullable columns and the others are NOT NULL, so an item without a
 * creativeName, for example, cannot be stored.
 */
data class PlaylistItemEntity(
    @PrimaryKey
    val id: String,
    val playlistId: String,
    val creativeId: String,
    val campaignId: String?,
    val creativeName: String,
    val creativeUrl: String,
    val creativeType: String,
    val duration: Int,
    val checksum: String,
    val orderIndex: Int,
    val scheduleStartTime: String?,
    val scheduleEndTime: String?,
    val scheduleDaysOfWeek: String?
)
