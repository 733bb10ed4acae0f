/*
 * Immutable schedule window whose start, end and weekdays are all nullable.
 */
package com.mitefen.tvplayer.domain.model

data class Schedule(
    val startTime: String?,
    val endTime: String?,
    val daysOfWeek: List<Int>?
)
