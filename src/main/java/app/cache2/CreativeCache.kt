package app.cache2

import android.content.Context
import com.mitefen.tvplayer.data.local.dao.CacheDao
import com.mitefen.tvplayer.data.local.entity.CachedCreativeEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Cache manager for creative files with LRU eviction
 *
 * Features:
 * - 5GB default limit
 * - LRU eviction policy
 * - Persistent storage
 */
class CreativeCache(
    private val context: Context,
    private val cacheDao: CacheDao
) {

    /**
     * Created on first access under the app's private files directory; mkdirs does nothing once it
     * exists.
     */
    private val cacheDirectory: File by lazy {
        File(context.filesDir, "disk_cache").apply {
            mkdirs()
        }
    }

    /**
     * 5GB cache limit
     */
    private var maxSize: Long = 5L * 1024 * 1024 * 1024

    /**
     * Ensures cache doesn't exceed size limit by evicting LRU entries
     *
     * @param requiredBytes Amount of space needed
     * @return Result<List<String>> List of evicted creative IDs
     */
    suspend fun evict(requiredBytes: Long): Result<List<String>> = withContext(Dispatchers.IO) {
        try {
            val evictedIds = mutableListOf<String>()
            var freedBytes = 0L

            // Get all cached files ordered by last accessed (LRU)
            val allCached = cacheDao.getAllOrderedByLastAccessed()

            // Walks oldest-accessed entries first and stops once enough is freed; a requiredBytes
            // of zero or less evicts nothing.
            for (cached in allCached) {
                if (freedBytes >= requiredBytes) {
                    break
                }

                // Delete file
                val file = File(cached.filePath)
                // A row whose file is already gone frees nothing toward the target, but its row is
                // still deleted below so it stops counting in the total.
                if (file.exists()) {
                    file.delete()
                    freedBytes += cached.fileSize
                    evictedIds.add(cached.creativeId)
                    Timber.d("Evicted creative ${cached.creativeId} (${cached.fileSize / 1024}KB)")
                }

                // Remove from database
                cacheDao.delete(cached)
            }

            // Reaching the end of the list short of the target is only logged, so callers must
            // check the space again themselves.
            if (freedBytes < requiredBytes) {
                Timber.w("Could not free enough space: freed $freedBytes bytes, needed $requiredBytes bytes")
            } else {
                Timber.i("Evicted ${evictedIds.size} creatives, freed ${freedBytes / 1024}KB")
            }

            Result.success(evictedIds)

        } catch (e: Exception) {
            Timber.e(e, "Failed to evict cache")
            Result.failure(e)
        }
    }

    /**
     * Caches a creative file
     *
     * @param creativeId Unique identifier for the creative
     * @param file The file to cache
     * @return Result<Unit> indicating success or failure
     */
    suspend fun cacheCreative(creativeId: String, file: File): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val fileSize = file.length()

            // Check if already cached and its size
            val existingEntity = cacheDao.getByCreativeId(creativeId)
            val existingSize = existingEntity?.fileSize ?: 0L

            // Check if individual file is too large
            if (fileSize > maxSize) {
                val error = IllegalStateException("Creative $creativeId ($fileSize bytes) exceeds cache limit ($maxSize bytes)")
                return@withContext Result.failure(error)
            }

            // Check current cache size
            val currentSize = try {
                // Null means an empty table. A failed query is treated as zero, which can
                // undercount usage.
                cacheDao.getTotalCacheSize() ?: 0L
            } catch (e: Exception) {
                Timber.e(e, "Failed to get current cache size")
                0L
            }

            // Calculate available space (current - existing + new <= maxSize)
            val adjustedCurrentSize = (currentSize - existingSize).coerceAtLeast(0L)
            val availableSpace = maxSize - adjustedCurrentSize
            val requiredSpace = fileSize - availableSpace



            // Evict if needed
            if (requiredSpace > 0) {
                Timber.d("Cache full, evicting $requiredSpace bytes")
                val evictResult = evict(requiredSpace)
                if (evictResult.isFailure) {
                    val error = evictResult.exceptionOrNull() ?: Exception("Failed to evict cache")
                    return@withContext Result.failure(error)
                }
            }

            // Re-verify available space after eviction
            val newCurrentSize = try {
                cacheDao.getTotalCacheSize() ?: 0L
            } catch (e: Exception) {
                Timber.e(e, "Failed to get current cache size")
                0L
            }

            val newAdjustedSize = (newCurrentSize - existingSize).coerceAtLeast(0L)
            val finalProjectedSize = newAdjustedSize + fileSize

            if (finalProjectedSize > maxSize) {
                val error = IllegalStateException("Cache size limit exceeded after eviction: projected=$finalProjectedSize limit=$maxSize")
                return@withContext Result.failure(error)
            }

            // Copy file to cache directory
            val cacheFile = File(cacheDirectory, creativeId)
            // A file already under this id, an earlier version or one left without a row, is replaced.
            file.copyTo(cacheFile, overwrite = true)

            // Add to database
            val entity = CachedCreativeEntity(
                creativeId,
                cacheFile.absolutePath,
                fileSize,
                "",
                System.currentTimeMillis(),
                System.currentTimeMillis()
            )
            cacheDao.insert(entity)

            Timber.d("Cached creative $creativeId (${fileSize / 1024}KB)")
            Result.success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Failed to cache creative $creativeId")
            Result.failure(e)
        }
    }

    /**
     * Retrieves a cached creative file
     *
     * @param creativeId Unique identifier for the creative
     * @return File if cached, null otherwise
     */
    suspend fun getCachedCreative(creativeId: String): File? = withContext(Dispatchers.IO) {
        try {
            val cached = cacheDao.getByCreativeId(creativeId) ?: return@withContext null

            val file = File(cached.filePath)
            // The stale row is dropped so isCached and the size totals no longer count it.
            if (!file.exists()) {
                Timber.w("Cached file not found: ${cached.filePath}")
                cacheDao.delete(cached)
                return@withContext null
            }

            // Update last accessed timestamp for LRU
            cacheDao.updateLastAccessed(creativeId, System.currentTimeMillis())

            Timber.d("Retrieved cached creative $creativeId")
            file
        } catch (e: Exception) {
            Timber.e(e, "Failed to retrieve cached creative $creativeId")
            null
        }
    }

    /**
     * Clears all cached creatives
     */
    suspend fun clearAll(): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            // Delete all files
            val files = cacheDirectory.listFiles()
            // listFiles returns null if the directory can't be read, and then only the rows are
            // cleared.
            files?.forEach { it.delete() }

            // Clear database
            cacheDao.deleteAll()

            Timber.i("Cleared all cached creatives")
            Result.success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Failed to clear cache")
            Result.failure(e)
        }
    }

    /**
     * Checks if a creative is cached
     *
     * @param creativeId Unique identifier for the creative
     * @return true if cached, false otherwise
     */
    suspend fun isCached(creativeId: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val cached = cacheDao.getByCreativeId(creativeId)
            // Requires both the row and the file. Unlike getCachedCreative, this leaves the access
            // time unchanged.
            cached != null && File(cached.filePath).exists()
        } catch (e: Exception) {
            Timber.e(e, "Failed to check if creative is cached")
            false
        }
    }

    /**
     * Total bytes of the cached creatives; 0 when none are cached.
     */
    suspend fun getTotalCacheSize(): Long = withContext(Dispatchers.IO) {
        cacheDao.getTotalCacheSize() ?: 0L
    }

    /**
     * Sets the max cache size
     *
     * @param newSize New size in bytes
     */
    fun setMaxCacheSize(newSize: Long) {
        Timber.i("Updating max cache size from ${maxSize / 1024 / 1024}MB to ${newSize / 1024 / 1024}MB")
        // Lowering the limit evicts nothing now. It takes effect on the next cacheCreative.
        maxSize = newSize
    }
}
