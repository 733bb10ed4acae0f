/*
 * Describes a device by make, model, OS and app version, MAC and IP; unless set, name and location
 * hint stay null, leanback true, orientation "landscape".
 */
package com.mitefen.tvplayer.data.remote

data class DeviceInfo(
    val manufacturer: String,
    val model: String,
    val osVersion: String,
    val appVersion: String,
    val macAddress: String,
    val ipAddress: String,
    val deviceName: String? = null,
    val locationHint: String? = null,
    val leanback: Boolean = true,
    val orientation: String = "landscape",
)
