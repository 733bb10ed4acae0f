/*
 * Declares suspend reads, writes and deletes over the telemetry_events queue, plus one Flow of the
 * pending count. Pending and uploaded events are told apart by the uploaded flag. A new
 * TelemetryEventEntity has id 0 and uploaded false, so inserting it adds a pending event under a
 * fresh id.
 */
package com.mitefen.tvplayer.data.local.dao

import com.mitefen.tvplayer.data.local.entity.TelemetryEventEntity

import kotlinx.coroutines.flow.Flow

/**
 * DAO for telemetry event operations
 *
 * - Batch retrieval of pending events
 * - Mark events as uploaded
 * - Cleanup of uploaded events
 */
    public interface TelemetryDao {
    suspend fun getEventById(eventId: Long): TelemetryEventEntity?

    suspend fun getPendingEvents(): List<TelemetryEventEntity>

    /**
     * limit here and count in deleteOldestEvents are int, while event ids are long. An int count
     * passed where an id is expected widens silently and compiles.
     */
    suspend fun getPendingEventsWithLimit(limit: Int): List<TelemetryEventEntity>

    suspend fun getUploadedEvents(): List<TelemetryEventEntity>

    suspend fun getEventsByCreativeId(creativeId: String): List<TelemetryEventEntity>

    suspend fun getEventsByType(eventType: String): List<TelemetryEventEntity>

    /**
     * An event built with the default id 0 gets a new id from SQLite rather than replacing an
     * existing row.
     */
    suspend fun insertEvent(telemetryEventEntity: TelemetryEventEntity)

    suspend fun insertEvents(events: List<TelemetryEventEntity>)

    suspend fun updateEvent(telemetryEventEntity: TelemetryEventEntity)

    /**
     * Event ids here and in deleteEvents are long, matching getEventById and deleteEvent.
     */
    suspend fun markEventsAsUploaded(eventIds: List<Long>)

    suspend fun markAllEventsAsUploaded()

    suspend fun deleteEvent(eventId: Long)

    suspend fun deleteEvents(eventIds: List<Long>)

    suspend fun deleteUploadedEventsOlderThan(timestampThreshold: Long)

    suspend fun deleteAllUploadedEvents()

    suspend fun deleteAllEvents()

    suspend fun getPendingEventCount(): Int

    suspend fun getTotalEventCount(): Int

    suspend fun deleteOldestEvents(count: Int)

    /**
     * startTime comes before endTime. Both are long, so a swapped call still compiles.
     */
    suspend fun getEventsInTimeRange(startTime: Long, endTime: Long): List<TelemetryEventEntity>

    /**
     * Only the pending count is observable. The other counts are read once through a continuation.
     */
    fun observePendingEventCount(): Flow<Int>
}
