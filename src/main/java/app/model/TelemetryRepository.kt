package app.model

import com.mitefen.tvplayer.data.remote.EventType

/**
 * Play events: recorded in the local database, uploaded to the backend in batches.
 */
interface TelemetryRepository {
    suspend fun sendTelemetryEvent(
        eventType: EventType,
        playlistId: String,
        creativeId: String,
        sessionId: String,
        timestamp: Long,
        durationSeconds: Int?,
        errorMessage: String?,
        errorDetails: String?,
    ): Result<Unit>

    suspend fun trackEvent(
        eventType: EventType,
        screenId: String,
        creativeId: String?,
        sessionId: String?,
        watchDuration: Int?,
        campaignId: String?,
        metadata: String?,
    ): Result<Unit>

    /** Uploads one batch of pending events; the count is what the server received. */
    suspend fun uploadPendingEvents(screenId: String, batchSize: Int): Result<Int>

    suspend fun getPendingEventCount(): Int
}
