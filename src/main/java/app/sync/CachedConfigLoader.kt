/*
 * Reads the stored config row and maps it with the repository's toPlayerConfig extension,
 * returning null when no row exists.
 */
package app.sync

import app.model.PlayerConfig

class CachedConfigLoader(
    private val repository: ConfigRepositoryImpl,
) {
    suspend fun load(): PlayerConfig? {
        val entity = repository.configDao.getConfig()
        return entity?.let { with(repository) { it.toPlayerConfig() } }
    }
}
