/*
 * Starts the real PlayerApplication under Robolectric and checks what its startup wires up: the
 * worker factory used by WorkManager, the redacting log tree, the multi-screen monitor job, the
 * crash handler and the main-thread heartbeat. A second test calls the default uncaught-exception
 * handler directly. It checks that the handler schedules an alarm that relaunches MainActivity
 * with a crash reason and passes the throwable on to the handler it replaced.
 */
package com.mitefen.tvplayer

import android.app.AlarmManager
import android.os.Looper
import androidx.work.testing.TestListenableWorkerBuilder
import app.display.ScreenSessionManager
import app.watchdog.AppCrashHandler
import com.mitefen.tvplayer.data.worker.ConfigSyncWorker
import com.mitefen.tvplayer.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerApplicationTest {
    private val app = RuntimeEnvironment.getApplication() as PlayerApplication

    @Test
    fun startsWithTheGraphItsWorkerFactoryAndTheWatchdogLoops() {
        // WorkManager's configuration carries the Hilt worker factory, which builds the app's workers.
        val factory = app.workManagerConfiguration.workerFactory
        assertSame(app.workerFactory, factory)
        // Building ConfigSyncWorker through that factory shows it can supply the worker's
        // dependencies.
        assertTrue(TestListenableWorkerBuilder.from(app, ConfigSyncWorker::class.java).setWorkerFactory(factory).build() is ConfigSyncWorker)
        assertTrue(Timber.forest().any { it is RedactingLogTree })
        assertNotNull((app.multiScreenCoordinator as ScreenSessionManager).monitorJob)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is AppCrashHandler)

        // The heartbeat ticks on the main thread.
        val before = app.appRecoveryManager.lastTickTime.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Idling the main looper for 3 s advances the clock by 3,000 ms, and the tick time lands
        // exactly at before plus 3000, so a tick ran at the end of that span.
        assertEquals(before + 3000, app.appRecoveryManager.lastTickTime.get())
    }

    @Test
    fun crashSchedulesRestartAndHandsOnToThePreviousHandler() {
        var handedOn: Throwable? = null
        // Replacing previousHandler keeps the crash away from the runner's own handler and records
        // what was passed on.
        app.appRecoveryManager.previousHandler = Thread.UncaughtExceptionHandler { _, e -> handedOn = e }
        val crash = IllegalStateException("boom")

        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

        assertSame(crash, handedOn)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm
        val restart = shadowOf(alarm!!.operation).savedIntent
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertEquals("crash", restart.getStringExtra("restart_reason"))
    }
}
