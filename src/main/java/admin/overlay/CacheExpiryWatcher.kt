package admin.overlay

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

/**
 * One-minute watcher: sleeps first, then invokes [onExpired] once if the
 * timestamp held by [prefs] is at least a minute old.
 */
internal suspend fun cacheExpiryWatcher(
    onExpired: () -> Unit,
    prefs: MutableLongState,
) {
    delay(60_000L)
    // Fires only once currentTimeMillis minus the held time reaches 60 000.
    if (System.currentTimeMillis() - prefs.longValue >= 60_000L) {
        onExpired()
    }
}
