package com.mitefen.tvplayer.data.remote

/**
 * Política de cache.
 */
data class CachePolicy(
    val maxSizeGB: Int,
    val retentionDays: Int
)
