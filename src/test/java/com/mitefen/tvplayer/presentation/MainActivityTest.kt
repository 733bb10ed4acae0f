/*
 * Starts MainActivity as the launcher would and checks which screen it leaves the splash for.
 * Without credentials the next screen is provisioning; with stored credentials it is playback. A
 * third test seeds a portrait config in the database and checks that the activity turns to
 * portrait. launch polls a condition between main-looper drains, for up to 200 rounds of 10 ms,
 * and returns the activity even if the condition never held, so each test asserts again
 * afterwards.
 */
package com.mitefen.tvplayer.presentation

import android.app.AlarmManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Looper
import app.security.CredentialStore
import com.mitefen.tvplayer.PlayerApplication
import com.mitefen.tvplayer.data.local.entity.DeviceConfigEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInKeyStore
import startup.ScreenState

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication() as PlayerApplication

    /** Starts MainActivity as the launcher does and runs the main thread until [done] (the checks run off it). */
    private fun launch(done: MainActivity.() -> Boolean): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(200) {
            // The condition is tested before each drain, so a state already reached during setup
            // returns at once.
            if (activity.done()) return activity
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return activity
    }

    @Test
    fun freshInstallLeavesTheSplashForProvisioning() {
        // Also waits for the config observer's first (empty) answer.
        var polls = 0
        // polls++ > 20 keeps draining for about twenty more rounds after Loading ends, giving the
        // config observer time to answer.
        val activity = launch { screenState.value != ScreenState.Loading && polls++ > 20 }

        assertEquals(ScreenState.Provisioning, activity.screenState.value)
        // No stored config yet: the start's landscape stays and nothing crashed (no restart scheduled).
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // Restarts are picked out of the scheduled alarms by the restart_reason extra on their
        // intents. Listing the reasons makes any failure show why a restart was scheduled.
        val restarts = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent }.filter { it.hasExtra("restart_reason") }
        assertEquals(emptyList<String>(), restarts.map { it.getStringExtra("restart_reason") })
    }

    @Test
    fun storedCredentialsLeaveTheSplashForPlayback() {
        StandInKeyStore.install()
        // The API key goes through CredentialStore, which relies on the keystore installed just
        // above.
        runBlocking { CredentialStore(app).setApiKey("key-1").getOrThrow() }
        // Device and screen ids sit in plain shared preferences. commit writes them synchronously,
        // before the activity starts.
        app.getSharedPreferences("device_provisioning", Context.MODE_PRIVATE).edit()
            .putString("device_id", "device-1").putString("screen_id", "screen-1").commit()

        val activity = launch { screenState.value != ScreenState.Loading }

        assertEquals(ScreenState.Playback, activity.screenState.value)
    }

    @Test
    fun storedPortraitConfigTurnsTheScreenToPortrait() {
        runBlocking {
            // The orientation string portrait is what the activity must map to
            // SCREEN_ORIENTATION_PORTRAIT.
            app.database.configDao().insertConfig(
                DeviceConfigEntity(1, 100_000_000L, 900_000L, 50, 300_000L, 5, false, false, "portrait", 0L)
            )
        }

        // Waits for the orientation itself, because the config reaches the activity through an
        // observer after setup.
        val activity = launch { requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
    }
}
