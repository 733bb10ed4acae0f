package app.sync

import app.model.PlayerConfig

class CachedConfigLoader(
    private val repository: ConfigRepository,
) {
    /**
     * This returns null when no config is stored.
     */
    suspend fun load(): PlayerConfig? {
        val entity = repository.configDao.getConfig()
        return entity?.let { repository.toDeviceConfig(it) }
    }
}
