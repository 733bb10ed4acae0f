package app.sync

import app.cache2.CreativeCache
import app.model.Orientation
import app.model.PlayerConfig
import com.mitefen.tvplayer.data.local.dao.ConfigDao
import com.mitefen.tvplayer.data.local.entity.DeviceConfigEntity
import com.mitefen.tvplayer.data.remote.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import t3.j0_2

/**
 * Implementation of ConfigRepository that combines API and local storage.
 */
class ConfigRepositoryImpl(
    private val apiService: ApiService,
    private val configDao: ConfigDao,
    private val cacheStore: CreativeCache,
    private val settings: j0_2
) : app.model.ConfigRepository {
    
    override suspend fun fetchConfig(deviceCode: String): Result<PlayerConfig> = withContext(Dispatchers.IO) { configFetcher(deviceCode) }

    override suspend fun saveConfig(config: PlayerConfig): Result<Unit> = withContext(Dispatchers.IO) { applyConfigAction(config) }

    /**
     * Convert database entity to PlayerConfig model.
     */
    private fun DeviceConfigEntity.toDeviceConfig(): PlayerConfig {
        // Intervals are stored in milliseconds and become whole minutes, floored at 1. For
        // example, 90_000 ms gives 1 minute and 30_000 ms gives 0, raised to 1. Batch size is
        // clamped to 1..100 and the cache limit to at least 1.
        return PlayerConfig(
            playlistPollMinutes = maxOf(1, (playlistRefreshInterval / 60_000).toInt()),
            telemetryBatchSize = telemetryBatchSize.coerceIn(1, 100),
            telemetryBatchMinutes = maxOf(1, (telemetryBatchInterval / 60_000).toInt()),
            cacheSizeLimitMB = cacheSizeLimit.coerceAtLeast(1L),
            heartbeatIntervalMinutes = maxOf(1, heartbeatIntervalMinutes),
            shouldReboot = shouldReboot,
            shouldUpdate = shouldUpdate,
            orientation = Orientation.parseOrientation(orientation)
        )
    }

}
