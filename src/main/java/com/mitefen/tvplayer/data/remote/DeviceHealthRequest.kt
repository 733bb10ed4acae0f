package com.mitefen.tvplayer.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string repeats its property's name, so keep the two in step when renaming. status falls
 * back to "ok" when not given.
 */
data class DeviceHealthRequest(
    @SerializedName("cpuUsage") val cpuUsage: Double,
    @SerializedName("memoryUsageMb") val memoryUsageMb: Long,
    @SerializedName("memoryTotalMb") val memoryTotalMb: Long,
    @SerializedName("storageAvailableMb") val storageAvailableMb: Long,
    @SerializedName("storageTotalMb") val storageTotalMb: Long,
    @SerializedName("networkLatencyMs") val networkLatencyMs: Long,
    @SerializedName("status") val status: String = "ok",
)
