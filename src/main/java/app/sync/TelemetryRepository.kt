package app.sync

import app.model.TelemetryStore
import app.network.ConnectivityChecker
import com.mitefen.tvplayer.data.local.dao.TelemetryDao
import com.mitefen.tvplayer.data.local.entity.TelemetryEventEntity
import com.mitefen.tvplayer.data.remote.ApiService
import com.mitefen.tvplayer.data.remote.EventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores telemetry in the local database only: recordEvent inserts a row and loadSnapshot reads
 * rows back. No network call happens in this class.
 */
class TelemetryRepository(
    private val sendTelemetryEvent: ApiService,
    private val telemetryDao: TelemetryDao,
    private val connectivity: ConnectivityChecker,
) : TelemetryStore {

    override suspend fun recordEvent(
        type: EventType,
        deviceId: String,
        campaignId: String?,
        creativeId: String?,
        timestamp: Long,
        durationMs: Int?,
        screenId: String?,
        metadata: String?,
    ): Result<Unit> {
        // DAO work runs on the IO dispatcher. runCatching turns any insert error into
        // Result.failure, so callers must check the result.
        return withContext(Dispatchers.IO) {
            runCatching {
                telemetryDao.insert(
                    TelemetryEventEntity(
                        eventType = type,
                        deviceId = deviceId,
                        campaignId = campaignId,
                        creativeId = creativeId,
                        timestamp = timestamp,
                        durationMs = durationMs,
                        screenId = screenId,
                        metadata = metadata,
                    ),
                )
            }
        }
    }

    /**
     * The limit goes straight to the DAO. A read error comes back as Result.failure.
     */
    override suspend fun loadSnapshot(deviceId: String, limit: Int): Result<List<TelemetryEventEntity>> {
        return withContext(Dispatchers.IO) {
            runCatching {
                telemetryDao.getPendingEvents(deviceId, limit)
            }
        }
    }
}
