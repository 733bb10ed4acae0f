/*
 * Describes the hardware, software versions and network addresses of one device.
 */
package com.mitefen.tvplayer.domain.model

data class DeviceInfo(
    val manufacturer: String,
    val model: String,
    val osVersion: String,
    val appVersion: String,
    val macAddress: String,
    val ipAddress: String
)
