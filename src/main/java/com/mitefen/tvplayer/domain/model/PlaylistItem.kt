/*
 * Describes one creative to play; campaign, checksum and schedule may be null.
 */
package com.mitefen.tvplayer.domain.model

data class PlaylistItem(
    val creativeId: String,
    val campaignId: String? = null,
    val creativeUrl: String,
    val creativeType: String,
    val duration: Int,
    val checksum: String?,
    val schedule: Schedule?
)
