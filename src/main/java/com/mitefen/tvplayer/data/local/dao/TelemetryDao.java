package com.mitefen.tvplayer.data.local.dao;

import a7.e_2;

import com.mitefen.tvplayer.data.local.entity.TelemetryEventEntity;

import java.util.List;

import v7.f_2;

import w6.l_2;

/**
 * DAO for telemetry event operations
 *
 * - Batch retrieval of pending events
 * - Mark events as uploaded
 * - Cleanup of uploaded events
 */
    public interface TelemetryDao {
    Object getEventById(long eventId, e_2<? super TelemetryEventEntity> continuation);

    Object getPendingEvents(e_2<? super List<TelemetryEventEntity>> continuation);

    /**
     * limit here and count in deleteOldestEvents are int, while event ids are long. An int count
     * passed where an id is expected widens silently and compiles.
     */
    Object getPendingEventsWithLimit(int limit, e_2<? super List<TelemetryEventEntity>> continuation);

    Object getUploadedEvents(e_2<? super List<TelemetryEventEntity>> continuation);

    Object getEventsByCreativeId(String creativeId, e_2<? super List<TelemetryEventEntity>> continuation);

    Object getEventsByType(String eventType, e_2<? super List<TelemetryEventEntity>> continuation);

    Object insertEvent(TelemetryEventEntity telemetryEventEntity, e_2<? super l_2> continuation);

    Object insertEvents(List<TelemetryEventEntity> list, e_2<? super l_2> continuation);

    Object updateEvent(TelemetryEventEntity telemetryEventEntity, e_2<? super l_2> continuation);

    /**
     * Event ids here and in deleteEvents are long, matching getEventById and deleteEvent.
     */
    Object markEventsAsUploaded(List<Long> list, e_2<? super l_2> continuation);

    Object markAllEventsAsUploaded(e_2<? super l_2> continuation);

    Object deleteEvent(long eventId, e_2<? super l_2> continuation);

    Object deleteEvents(List<Long> list, e_2<? super l_2> continuation);

    Object deleteUploadedEventsOlderThan(long timestampThreshold, e_2<? super l_2> continuation);

    Object deleteAllUploadedEvents(e_2<? super l_2> continuation);

    Object deleteAllEvents(e_2<? super l_2> continuation);

    Object getPendingEventCount(e_2<? super Integer> continuation);

    Object getTotalEventCount(e_2<? super Integer> continuation);

    Object deleteOldestEvents(int count, e_2<? super l_2> continuation);

    /**
     * startTime comes before endTime. Both are long, so a swapped call still compiles.
     */
    Object getEventsInTimeRange(long startTime, long endTime, e_2<? super List<TelemetryEventEntity>> continuation);

    /**
     * Only the pending count is observable. The other counts are read once through a continuation.
     */
    f_2 observePendingEventCount();
}
