/*
 * Holds a versioned playlist for a tenant and screen with its items.
 */
package com.mitefen.tvplayer.domain.model

data class Playlist(
    val id: String,
    val tenantId: String,
    val screenId: String,
    val status: String,
    val version: Int,
    val items: List<PlaylistItem>,
    val validUntil: Int
)
