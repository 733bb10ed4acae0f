package app.watchdog

import logging.Log2

/**
 * Default uncaught-exception handler: logs the crash, schedules the restart, closes the database and
 * hands the exception on to the handler it replaced (which ends the process).
 */
class AppCrashHandler(private val recovery: AnrWatchdog) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log2.logger.error(throwable, "Uncaught exception on thread ${thread.name}")
        // A failing restart alarm must not keep the exception from the previous handler.
        runCatching { recovery.scheduleRestart("crash") }
            .onFailure { Log2.logger.warn(it, "Failed to schedule restart after crash") }
        recovery.closeDatabase()
        recovery.previousHandler?.uncaughtException(thread, throwable)
    }
}
