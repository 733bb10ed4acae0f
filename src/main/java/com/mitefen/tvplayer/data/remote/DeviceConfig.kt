package com.mitefen.tvplayer.data.remote

/**
 * Config do dispositivo.
 */
data class DeviceConfig(
    val syncIntervalMinutes: Int,
    val heartbeatIntervalMinutes: Int,
    val cachePolicy: CachePolicy
)
