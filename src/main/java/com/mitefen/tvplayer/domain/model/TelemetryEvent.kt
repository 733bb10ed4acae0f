/*
 * Immutable record of one typed event; playlistId and timestamp are required, all other details
 * nullable.
 */
package com.mitefen.tvplayer.domain.model

data class TelemetryEvent(
    val type: EventType,
    val campaignId: String?,
    val creativeId: String?,
    val playlistId: String,
    val timestamp: Long,
    val duration: Int?,
    val errorType: String?,
    val errorMessage: String?
)
