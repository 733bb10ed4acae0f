/*
 * A screen's playlist: its items plus identity, tenant, status, version and validity fields.
 */
package com.mitefen.tvplayer.data.remote

data class PlaylistResponse(
    val id: String,
    val tenantId: String,
    val screenId: String,
    val status: String,
    val version: Int,
    val items: List<PlaylistItem>,
    val validUntil: Int
)
