/*
 * Dismisses the overlay after a quiet minute using one sleep and one comparison against the last
 * interaction time.
 */
package admin.overlay

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

/**
 * One-minute watcher: sleeps first, then invokes [onExpired] once if the
 * timestamp held by [lastInteraction] is at least a minute old.
 */
internal suspend fun idleTimeoutWatcher(
    onExpired: () -> Unit,
    lastInteraction: MutableLongState,
) {
    delay(60_000L)
    // Fires only once currentTimeMillis minus the held time reaches 60 000.
    if (System.currentTimeMillis() - lastInteraction.longValue >= 60_000L) {
        // When the check fails, nothing retries; only a newly launched watcher checks again.
        onExpired()
    }
}
