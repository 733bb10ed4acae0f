/*
 * Detects main-thread stalls and restarts the app. heartbeatLoop keeps stamping lastTickTime, and
 * stallCheckLoop compares that stamp with the current uptime. On a stall, the check loop calls
 * scheduleRestart, then closeDatabase, then kills the process. restartScheduled makes sure at most
 * one restart alarm is set. release puts back whatever handler previousHandler holds and then
 * clears it.
 */
package app.watchdog

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import com.mitefen.tvplayer.data.local.PlayerDatabase
import com.mitefen.tvplayer.presentation.MainActivity
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

class AnrWatchdog(
    val context: Context,
    val database: PlayerDatabase
) {
    /**
     * SupervisorJob keeps a failure in one child from cancelling its siblings.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val restartScheduled = AtomicBoolean(false)
    /**
     * Starts at construction time, so a stall is measured from then until the first heartbeat
     * tick.
     */
    val lastTickTime = AtomicLong(SystemClock.uptimeMillis())
    var previousHandler: Thread.UncaughtExceptionHandler? = null

    fun closeDatabase() {
        // A close failure is only logged, so the recovery path still goes on to kill the process.
        runCatching { database.close() }
            .onFailure { Timber.w(it, "Failed to close database during recovery") }
    }

    /** Ticks the heartbeat until cancelled (launched on the main thread). */
    suspend fun heartbeatLoop() = coroutineScope { runHeartbeatLoop(this@AnrWatchdog) }

    /** Watches the heartbeat until cancelled; restarts the app on a stall. */
    suspend fun stallCheckLoop() = coroutineScope { runStallCheckLoop(this@AnrWatchdog) }

    /** Puts back the uncaught-exception handler the crash handler replaced. */
    fun release() {
        // If no handler was saved, this passes null and clears the default handler.
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        previousHandler = null
    }

    fun scheduleRestart(reason: String) {
        // Only the first caller schedules the restart.
        if (!restartScheduled.compareAndSet(false, true)) return

        Timber.i("Scheduling automatic app restart. reason=$reason")
        val restartIntent = Intent(context, MainActivity::class.java).apply {
            // Starts the activity in a fresh task and drops any existing activities, so the
            // restart does not stack on a stale back stack.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("restart_reason", reason)
        }
        // The PendingIntent uses the fixed request code 7001. FLAG_IMMUTABLE only exists from API
        // 23, so it is added only on M or later.
        val pendingIntent = PendingIntent.getActivity(
            context,
            7001,
            restartIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm uses the wall clock and fires 1500 ms after it is set. Because AlarmManager
        // holds it, it still fires after this process has been killed.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1500L, pendingIntent)
    }
}
