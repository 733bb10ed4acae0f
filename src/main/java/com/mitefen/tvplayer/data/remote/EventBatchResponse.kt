/*
 * Holds one count, received, given back in reply to an event batch.
 */
package com.mitefen.tvplayer.data.remote

data class EventBatchResponse(
    val received: Int,
)
