package com.mitefen.tvplayer.data.remote

/**
 * Resposta de erro da API.
 */
data class ApiErrorResponse(
    val error: String,
    val code: String? = null,
    val details: Map<String, Any>? = null
)
