package com.mitefen.tvplayer.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Конфигурация устройства.
 */
@Entity(tableName = "device_config")
data class DeviceConfigEntity(
    @PrimaryKey
    val id: Int = 1,
    val cacheSizeLimit: Long,
    val playlistRefreshInterval: Long,
    val telemetryBatchSize: Int,
    val telemetryBatchInterval: Long,
    val heartbeatIntervalMinutes: Int,
    val shouldReboot: Boolean,
    val shouldUpdate: Boolean,
    val orientation: String,
    val updatedAt: Long
)
