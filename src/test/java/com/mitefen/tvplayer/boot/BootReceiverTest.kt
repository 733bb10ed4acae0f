/*
 * Checks that the boot receiver reacts only to the boot-completed broadcast. The first test looks
 * up the receiver through the package manager, so the manifest registration is exercised as well
 * as the class. It then checks the component, extra and flags of the started activity. The second
 * test sends another action and expects no activity start.
 */
package com.mitefen.tvplayer.boot

import android.content.BroadcastReceiver
import android.content.Intent
import com.mitefen.tvplayer.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun bootCompletedStartsMainActivityMarkedAsBootStart() {
        // The receiver the manifest names for the action, as Android would deliver it.
        val boot = Intent(Intent.ACTION_BOOT_COMPLETED)
        // single() fails the test if the manifest declares no receiver, or more than one, for the
        // boot action.
        val name = app.packageManager.queryBroadcastReceivers(boot, 0).single().activityInfo.name
        (Class.forName(name).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, boot)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("boot_source_auto", false))
        // An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK. The
        // bitwise and isolates that bit from any other flags set on the intent.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun otherActionsStartNothing() {
        BootReceiver().onReceive(app, Intent(Intent.ACTION_TIME_CHANGED))

        // nextStartedActivity is null when no activity start was recorded on the application.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
