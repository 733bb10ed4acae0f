package com.mitefen.tvplayer.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Плейлист.
 */
@Entity(tableName = "playlists")
data class PlaylistEntity(
    @PrimaryKey
    val id: String,
    val version: Int,
    val deviceId: String,
    val updatedAt: Long,
    val createdAt: Long
)
