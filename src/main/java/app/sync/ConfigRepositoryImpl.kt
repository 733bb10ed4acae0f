/*
 * Serves player configuration by handing each suspend operation to a helper object on the IO
 * dispatcher. Each helper receives this repository so it can reach the API service, DAO, creative
 * cache and WorkManager held here. Observation skips the helpers and maps the DAO's flow directly,
 * converting each stored entity to a PlayerConfig or passing null through.
 */
package app.sync

import app.cache2.CreativeCache
import app.model.Orientation
import app.model.PlayerConfig
import com.mitefen.tvplayer.data.local.dao.ConfigDao
import com.mitefen.tvplayer.data.local.entity.DeviceConfigEntity
import com.mitefen.tvplayer.data.remote.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import androidx.work.WorkManager

/**
 * Implementation of ConfigRepository that combines API and local storage.
 */
class ConfigRepositoryImpl(
    internal val apiService: ApiService,
    internal val configDao: ConfigDao,
    internal val creativeCache: CreativeCache,
    internal val workManager: WorkManager
) : app.model.ConfigRepository {
    
    override suspend fun fetchConfig(deviceCode: String): Result<PlayerConfig> = withContext(Dispatchers.IO) { ConfigFetcher(this@ConfigRepositoryImpl, deviceCode).fetch() }

    override suspend fun saveConfig(config: PlayerConfig): Result<Unit> = withContext(Dispatchers.IO) { ApplyConfigAction(this@ConfigRepositoryImpl, config).execute() }

    override suspend fun loadCachedConfig(): PlayerConfig? = withContext(Dispatchers.IO) { CachedConfigLoader(this@ConfigRepositoryImpl).load() }

    override fun observeConfig(): Flow<PlayerConfig?> = configDao.observeConfig().map { it?.toPlayerConfig() }

    /**
     * Convert database entity to PlayerConfig model.
     */
    internal fun DeviceConfigEntity.toPlayerConfig(): PlayerConfig {
        // The two intervals are divided by 60_000, truncated, then raised to at least 1, so 90_000
        // gives 1 and 30_000 gives 0, then 1. Batch size is clamped to 1..100, and both the cache
        // limit and the heartbeat are raised to at least 1.
        return PlayerConfig(
            maxOf(1, (playlistRefreshInterval / 60_000).toInt()),
            telemetryBatchSize.coerceIn(1, 100),
            maxOf(1, (telemetryBatchInterval / 60_000).toInt()),
            cacheSizeLimit.coerceAtLeast(1L),
            maxOf(1, heartbeatIntervalMinutes),
            shouldReboot,
            shouldUpdate,
            Orientation.parseOrientation(orientation)
        )
    }

}
