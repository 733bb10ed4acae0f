package com.mitefen.tvplayer.data.remote

/**
 * Evento do dispositivo.
 */
data class DeviceEvent(
    val type: EventType,
    val campaignId: String? = null,
    val creativeId: String? = null,
    val playlistId: String,
    val timestamp: Int,
    val duration: Int? = null,
    val errorType: String? = null,
    val errorMessage: String? = null
)
