/*
 * Groups a list of DeviceEvent records into one batch request body.
 */
package com.mitefen.tvplayer.data.remote

data class EventBatchRequest(
    val events: List<DeviceEvent>,
)
