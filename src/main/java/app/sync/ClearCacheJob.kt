/*
 * Clears the content repository's cache through its cache manager and returns a Result, logging
 * the outcome.
 */
package app.sync

import timber.log.Timber

class ClearCacheJob(
    private val owner: ContentRepository
) {
    suspend operator fun invoke(): Result<Unit> = try {
        val result = owner.cacheManager.clearAll()
        if (result.isFailure) {
            // A failed clear with no exception still yields a failure, carrying a generic
            // NetworkException.
            return Result.failure(result.exceptionOrNull() ?: NetworkException("Clear cache failed"))
        }
        Timber.i("Cache cleared successfully")
        Result.success(Unit)
    } catch (e: Exception) {
        Timber.e(e, "Failed to clear cache")
        Result.failure(NetworkException("Failed to clear cache: ${e.message}", e))
    }
}
