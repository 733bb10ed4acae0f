/*
 * Records one telemetry event: execute builds a TelemetryEventEntity from the constructor fields,
 * inserts it through the repository's telemetry DAO, then caps the stored event count at 10000.
 * Failures are logged and returned as a failed Result carrying the original exception.
 */
package app.sync

import timber.log.Timber
import com.mitefen.tvplayer.data.local.entity.TelemetryEventEntity
import com.mitefen.tvplayer.data.remote.EventType

/**
 * Stores a telemetry event locally and trims the stored events to the newest 10000.
 */
class RecordEventAction(
    private val repository: TelemetryRepositoryImpl,
    private val eventType: EventType,
    private val campaignId: String?,
    private val creativeId: String?,
    private val playlistId: String,
    private val timestamp: Long,
    private val duration: Int?,
    private val errorType: String?,
    private val errorMessage: String?
) {
    suspend fun execute(): Result<Unit> {
        return try {
            // The event type is stored by its enum name, which the upload path later parses back
            // with EventType.valueOf.
            val event = TelemetryEventEntity(
                eventType = eventType.name,
                campaignId = campaignId,
                creativeId = creativeId,
                playlistId = playlistId,
                timestamp = timestamp,
                duration = duration,
                errorType = errorType,
                errorMessage = errorMessage
            )
            repository.telemetryDao.insertEvent(event)

            // Keep cache bounded (FIFO)
            val totalCount = repository.telemetryDao.getTotalEventCount()
            // The count is read after the insert so it includes the new event; with 10003 stored,
            // 10003 - 10000 = 3 events are removed.
            if (totalCount > 10000) {
                repository.telemetryDao.deleteOldestEvents(totalCount - 10000)
            }

            Timber.i(
                "Recorded telemetry event type=${eventType.name} " +
                    "playlistId=$playlistId creativeId=$creativeId"
            )
            Result.success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Failed to record telemetry event type=${eventType.name}")
            // Unlike the config action, the exception is returned without wrapping.
            Result.failure(e)
        }
    }
}
