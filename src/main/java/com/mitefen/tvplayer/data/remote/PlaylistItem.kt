/*
 * One playlist entry: creative URL, type and duration, plus optional checksum, schedule and
 * campaign.
 */
package com.mitefen.tvplayer.data.remote

data class PlaylistItem(
    val creativeId: String,
    val campaignId: String? = null,
    val creativeUrl: String,
    val creativeType: String,
    val duration: Int,
    val checksum: String?,
    val schedule: Schedule?
)
