/*
 * Fetch, save and cached load report their outcome through Result or null, while observeConfig
 * streams the stored config, which is null when there is none.
 */
package app.model

import kotlinx.coroutines.flow.Flow

/**
 * The screen's player config: fetched from the backend, stored locally and applied.
 */
interface ConfigRepository {
    suspend fun fetchConfig(screenCode: String): Result<PlayerConfig>

    suspend fun saveConfig(config: PlayerConfig): Result<Unit>

    suspend fun loadCachedConfig(): PlayerConfig?

    fun observeConfig(): Flow<PlayerConfig?>
}
