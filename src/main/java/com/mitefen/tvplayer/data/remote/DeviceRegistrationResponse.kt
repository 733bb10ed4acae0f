/*
 * Carries the device, screen and tenant ids, an apiKey and a DeviceConfig.
 */
package com.mitefen.tvplayer.data.remote

data class DeviceRegistrationResponse(
    val deviceId: String,
    val screenId: String,
    val apiKey: String,
    val tenantId: String,
    val config: DeviceConfig,
)
