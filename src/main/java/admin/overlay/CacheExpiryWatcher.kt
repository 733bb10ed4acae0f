package admin.overlay

import d0.f1_2
import d0.w2_2
import kotlinx.coroutines.delay

/**
 * One-minute watcher: sleeps first, then invokes [onExpired] once if the
 * timestamp held by [prefs] is at least a minute old.
 */
internal suspend fun cacheExpiryWatcher(
    onExpired: () -> Unit,
    prefs: f1_2,
) {
    delay(60_000L)
    // Casts prefs to w2_2, so any other f1_2 throws here; fires only once currentTimeMillis minus
    // g() reaches 60 000.
    if (System.currentTimeMillis() - (prefs as w2_2).g() >= 60_000L) {
        onExpired()
    }
}
