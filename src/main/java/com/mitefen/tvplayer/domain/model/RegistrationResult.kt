/*
 * Immutable value grouping a registered device's identifiers, API key and DeviceConfig.
 */
package com.mitefen.tvplayer.domain.model

data class RegistrationResult(
    val deviceId: String,
    val apiKey: String,
    val tenantId: String,
    val screenId: String,
    val config: DeviceConfig
)
