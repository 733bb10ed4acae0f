/*
 * Pairs a pairing code with the DeviceInfo of the device being registered.
 */
package com.mitefen.tvplayer.data.remote

data class DeviceRegistrationRequest(
    val pairingCode: String,
    val deviceInfo: DeviceInfo,
)
