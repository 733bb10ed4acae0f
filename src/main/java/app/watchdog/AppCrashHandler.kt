/*
 * Ties crash handling to AnrWatchdog, which schedules the restart, closes the database and holds
 * the handler installed before this one.
 */
package app.watchdog

import timber.log.Timber

/**
 * Default uncaught-exception handler: logs the crash, schedules the restart, closes the database and
 * hands the exception on to the handler it replaced (which ends the process).
 */
class AppCrashHandler(private val recovery: AnrWatchdog) : Thread.UncaughtExceptionHandler {
    /**
     * Runs on the crashing thread, and its steps run in a fixed order: log, schedule the restart,
     * close the database, then pass the exception on.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Timber.e(throwable, "Uncaught exception on thread ${thread.name}")
        // A failing restart alarm must not keep the exception from the previous handler.
        runCatching { recovery.scheduleRestart("crash") }
            .onFailure { Timber.w(it, "Failed to schedule restart after crash") }
        // Unlike scheduleRestart, this call is not wrapped, so if it throws, previousHandler is
        // never reached.
        recovery.closeDatabase()
        // When previousHandler is null, the method just returns after closing the database.
        recovery.previousHandler?.uncaughtException(thread, throwable)
    }
}
