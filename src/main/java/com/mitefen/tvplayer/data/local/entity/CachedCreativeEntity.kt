package com.mitefen.tvplayer.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Кэшированный креатив.
 */
@Entity(tableName = "cached_creatives")
data class CachedCreativeEntity(
    @PrimaryKey
    val creativeId: String,
    val filePath: String,
    val fileSize: Long,
    val checksum: String,
    val lastAccessed: Long,
    val downloadedAt: Long
)
