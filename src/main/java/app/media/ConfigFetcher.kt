package app.media

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import store.ConfigStore

/**
 * At most as many fetches run at once as the semaphore has permits; further callers suspend until
 * one finishes.
 */
class ConfigFetcher(
    private val flow: CacheEntry,
    private val repository: ConfigStore,
    private val semaphore: Semaphore,
    private val dispatcher: FetchPolicy
) : ConfigSource {

    // Holds a permit for the whole call; the blocking work runs in the caller's
    // context and is cancelled through thread interruption.
    override suspend fun fetchConfig(): FetchResult = semaphore.withPermit {
        runInterruptible { flow.read(repository, dispatcher) }
    }
}
