/*
 * Checks that AnrWatchdog's stall loop reports when the main-thread heartbeat is stale. The last
 * tick is moved nine seconds into the past, beyond the eight seconds the test name gives. A Timber
 * tree throws on the report message, and that exception leaves runTest and is caught by
 * assertThrows.
 */
package app.watchdog

import android.os.SystemClock
import androidx.room.Room
import com.mitefen.tvplayer.data.local.PlayerDatabase
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class StallCheckTest {
    /** Stops the loop at its report, before it kills the process. */
    private class Reported(message: String) : RuntimeException(message)

    private val probe = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (message.startsWith("ANR watchdog detected")) throw Reported(message)
        }
    }

    @After
    fun uproot() = Timber.uproot(probe)

    @Test
    fun reportsAMainThreadWithoutHeartbeatForEightSeconds() {
        val app = RuntimeEnvironment.getApplication()
        val watchdog = AnrWatchdog(app, Room.inMemoryDatabaseBuilder(app, PlayerDatabase::class.java).build())
        // Setting the tick 9,000 ms before now makes the stall duration in the report begin with
        // 9.
        watchdog.lastTickTime.set(SystemClock.uptimeMillis() - 9_000)
        Timber.plant(probe)

        val report = assertThrows(Reported::class.java) { runTest { watchdog.stallCheckLoop() } }

        assertTrue(report.message, report.message!!.startsWith("ANR watchdog detected main thread stall for 9"))
    }
}
