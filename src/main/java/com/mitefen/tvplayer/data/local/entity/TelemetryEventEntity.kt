package com.mitefen.tvplayer.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Событие телеметрии в очереди на отправку.
 */
@Entity(tableName = "telemetry_events")
data class TelemetryEventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val eventType: String,
    val campaignId: String?,
    val creativeId: String?,
    val playlistId: String,
    val timestamp: Long,
    val duration: Int?,
    val errorType: String?,
    val errorMessage: String?,
    val uploaded: Boolean = false
)
