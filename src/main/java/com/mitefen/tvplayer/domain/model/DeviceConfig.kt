/*
 * Groups sync, upload, cache and heartbeat settings with reboot and update flags that default to
 * false.
 */
package com.mitefen.tvplayer.domain.model

data class DeviceConfig(
    val playlistSyncInterval: Int,
    val eventBatchSize: Int,
    val eventUploadInterval: Int,
    val maxCacheSize: Long,
    val heartbeatInterval: Int,
    val shouldReboot: Boolean = false,
    val shouldUpdate: Boolean = false
)
