package app.sync

import app.model.TelemetryRepository
import network.ConnectivityChecker
import com.mitefen.tvplayer.data.local.dao.TelemetryDao
import com.mitefen.tvplayer.data.remote.ApiService
import com.mitefen.tvplayer.data.remote.EventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Records telemetry in the local database (RecordEventAction) and uploads pending events in
 * batches (UploadTelemetryAction).
 */
class TelemetryRepositoryImpl(
    internal val apiService: ApiService,
    internal val telemetryDao: TelemetryDao,
    internal val connectivity: ConnectivityChecker,
) : TelemetryRepository {

    override suspend fun sendTelemetryEvent(
        eventType: EventType,
        playlistId: String,
        creativeId: String,
        sessionId: String,
        timestamp: Long,
        durationSeconds: Int?,
        errorMessage: String?,
        errorDetails: String?,
    ): Result<Unit> {
        // DAO work runs on the IO dispatcher. The session id has no column and is not stored.
        return withContext(Dispatchers.IO) {
            RecordEventAction(
                this@TelemetryRepositoryImpl,
                eventType = eventType,
                campaignId = null,
                creativeId = creativeId,
                playlistId = playlistId,
                timestamp = timestamp,
                duration = durationSeconds,
                errorType = errorMessage,
                errorMessage = errorDetails,
            ).execute()
        }
    }

    override suspend fun trackEvent(
        eventType: EventType,
        screenId: String,
        creativeId: String?,
        sessionId: String?,
        watchDuration: Int?,
        campaignId: String?,
        metadata: String?,
    ): Result<Unit> {
        // The caller knows no playlist id, so the screen id stands in for it; timestamps are epoch
        // seconds like the other events.
        return withContext(Dispatchers.IO) {
            RecordEventAction(
                this@TelemetryRepositoryImpl,
                eventType = eventType,
                campaignId = campaignId,
                creativeId = creativeId,
                playlistId = screenId,
                timestamp = System.currentTimeMillis() / 1000,
                duration = watchDuration,
                errorType = null,
                errorMessage = metadata,
            ).execute()
        }
    }

    /**
     * Uploads one batch of pending events for the screen. A 429 comes back as RateLimitException.
     */
    override suspend fun uploadPendingEvents(screenId: String, batchSize: Int): Result<Int> {
        return withContext(Dispatchers.IO) {
            UploadTelemetryAction(this@TelemetryRepositoryImpl, batchSize, screenId).execute()
        }
    }

    /**
     * The DAO query runs on the IO dispatcher, keeping callers' threads unblocked.
     */
    override suspend fun getPendingEventCount(): Int = withContext(Dispatchers.IO) {
        telemetryDao.getPendingEventCount()
    }
}
