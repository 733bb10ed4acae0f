/*
 * Polls the heartbeat every 2 seconds after a 2-second initial grace period. If the last tick is
 * at least 8000 ms old, it logs a dump of all threads, schedules a restart, closes the database
 * and ends the process.
 */
package app.watchdog

import android.os.Process
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.system.exitProcess
import timber.log.Timber

// Restarts the app when no heartbeat was seen for too long.
suspend fun CoroutineScope.runStallCheckLoop(owner: AnrWatchdog) {
    if (!isActive) return
    delay(2000L)

    while (true) {
        // Both values come from uptimeMillis. For example, a tick at 10000 and a check at 18500
        // give 8500, which is at least 8000 and so triggers recovery.
        val stallDuration = SystemClock.uptimeMillis() - owner.lastTickTime.get()
        if (stallDuration >= 8000L) {
            Timber.i("ANR watchdog detected main thread stall for ${stallDuration}ms")
            // A failure while building the dump is only logged, so the restart still happens.
            runCatching {
                Timber.i(
                    "ANR thread dump:\n" + Thread.getAllStackTraces().entries.joinToString(
                        separator = "\n\n"
                    ) { (thread, frames) ->
                        val stack = frames.joinToString("\n") { "    at $it" }
                        "Thread[${thread.name}, state=${thread.state}]\n$stack"
                    }
                )
            }.onFailure {
                Timber.e(it, "Failed to capture ANR thread dump")
            }
            // The alarm is scheduled before the process dies, so it can relaunch the app once this
            // process is gone.
            owner.scheduleRestart("anr_watchdog")
            owner.closeDatabase()
            Process.killProcess(Process.myPid())
            // killProcess on its own pid normally does not return; if it does, exitProcess ends
            // the process with status 11.
            exitProcess(11)
        }
        // Cancellation is checked after each comparison. The delay below also stops the loop if
        // the scope is cancelled.
        if (!isActive) break
        delay(2000L)
    }
}
