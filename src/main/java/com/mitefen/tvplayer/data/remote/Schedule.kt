/*
 * Start time, end time and weekday numbers for a playlist item; each may be null.
 */
package com.mitefen.tvplayer.data.remote

data class Schedule(
    val startTime: String?,
    val endTime: String?,
    val daysOfWeek: List<Int>?
)
