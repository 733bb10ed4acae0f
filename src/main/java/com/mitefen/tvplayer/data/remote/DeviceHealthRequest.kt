package com.mitefen.tvplayer.data.remote

import n6.b_2

/**
 * Each b_2 string repeats its property's name, so keep the two in step when renaming. status falls
 * back to "ok" when not given.
 */
data class DeviceHealthRequest(
    @b_2("cpuUsage") val cpuUsage: Double,
    @b_2("memoryUsageMb") val memoryUsageMb: Long,
    @b_2("memoryTotalMb") val memoryTotalMb: Long,
    @b_2("storageAvailableMb") val storageAvailableMb: Long,
    @b_2("storageTotalMb") val storageTotalMb: Long,
    @b_2("networkLatencyMs") val networkLatencyMs: Long,
    @b_2("status") val status: String = "ok",
)
