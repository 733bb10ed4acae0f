package com.mitefen.tvplayer.data.remote

/**
 * Configurações do dispositivo.
 */
data class ConfigJson(
    val playlistSyncInterval: Int,
    val eventBatchSize: Int,
    val eventUploadInterval: Int,
    val maxCacheSize: Long,
    val heartbeatInterval: Int,
    val shouldReboot: Boolean? = null,
    val shouldUpdate: Boolean? = null,
    val orientation: String? = null
)
