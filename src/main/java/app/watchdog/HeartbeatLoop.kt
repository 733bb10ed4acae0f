package app.watchdog

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Records a heartbeat once per second while the scope stays active.
suspend fun CoroutineScope.runHeartbeatLoop(owner: AnrWatchdog) {
    while (isActive) {
        // Uses the same uptime clock as the stall check; one tick per second stays well under its
        // 8000 ms limit.
        owner.lastTickTime.set(SystemClock.uptimeMillis())
        delay(1000L)
    }
}
