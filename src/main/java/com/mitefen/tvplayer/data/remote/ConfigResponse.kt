package com.mitefen.tvplayer.data.remote

/**
 * Resposta de configuração.
 */
data class ConfigResponse(
    val screenId: String,
    val config: ConfigJson
)
