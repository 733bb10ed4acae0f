/*
 * Starts process-wide services: WorkManager gets its workers from Hilt's factory, and onCreate
 * installs the log tree, starts display monitoring, puts the crash handler in front of the
 * existing default handler, and launches the watchdog loops. The injected fields are filled during
 * super.onCreate(), so they can only be read after it.
 */
package com.mitefen.tvplayer

import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.mitefen.tvplayer.data.local.PlayerDatabase
import dagger.hilt.android.HiltAndroidApp
import display.MultiScreenCoordinator
import app.display.ScreenSessionManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import offline.OfflineModeManager
import timber.log.Timber
import app.watchdog.AnrWatchdog
import app.watchdog.AppCrashHandler

// ========== Application ==========

@HiltAndroidApp
class PlayerApplication : ComponentApplication(), Configuration.Provider {
    @Inject lateinit var workerFactory:   HiltWorkerFactory
    @Inject lateinit var database:      PlayerDatabase
    @Inject lateinit var offlineModeManager:    OfflineModeManager
    @Inject lateinit var multiScreenCoordinator: MultiScreenCoordinator
    @Inject lateinit var appRecoveryManager:      AnrWatchdog

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(Log.DEBUG)
            .build()

    override fun onCreate() {
        super.onCreate()

        Timber.plant(RedactingLogTree())

        // Ensure the offline mode manager was injected
        offlineModeManager

        // Start display session monitoring once
        val coordinator = multiScreenCoordinator as ScreenSessionManager
        // A non-null job means monitoring has already started on this coordinator, so no second
        // watcher is launched.
        if (coordinator.monitorJob == null) {
            coordinator.monitorJob = coordinator.scope.launch { coordinator.watchDisplays() }
        }

        // Initialize crash recovery with previous handler
        val recovery = appRecoveryManager
        // The earlier default handler is saved before AppCrashHandler replaces it; the null check
        // stops a repeat call from saving AppCrashHandler as the previous handler.
        if (recovery.previousHandler == null) {
            recovery.previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(AppCrashHandler(recovery))
        }

        // Start the recovery manager's background loops
        val monitor = appRecoveryManager
        // The heartbeat runs on the main thread, while the stall check uses the scope's own
        // dispatcher.
        monitor.scope.launch(Dispatchers.Main) { monitor.heartbeatLoop() }
        monitor.scope.launch { monitor.stallCheckLoop() }

        Timber.d("PlayerApplication initialized")
    }

    override fun onTerminate() {
        val recovery = appRecoveryManager
        // The scope is cancelled first, so both loops are stopped before release runs.
        recovery.scope.cancel()
        recovery.release()
        runCatching { database.close() }
        super.onTerminate()
    }
}
