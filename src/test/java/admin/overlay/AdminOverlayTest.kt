/*
 * Drives the admin overlay under Robolectric against a StandInSession backend. Setup seeds a
 * playlist at version 7, downloads one 2048-byte creative, queues two play events and marks that
 * creative as current, so the overlay's diagnostic lines have known values. Tests compose the
 * overlay or the playback screen with setContent, read text and click buttons through the merged
 * semantics tree, and pump the main looper by hand. Every assertion therefore waits or idles
 * before it looks. Each test ends by destroying the activity and closing the session.
 */
package admin.overlay

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.player.ExoPlayerHost
import app.player.PlaylistManager
import app.sync.ConfigRepositoryImpl
import com.mitefen.tvplayer.presentation.playback.PlaybackScreen
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel
import device.DeviceCapabilities
import android.os.Looper
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.cache2.CreativeCache
import app.model.CreativeInfo
import app.playback2.PlaybackStateTracker
import app.sync.ContentRepository
import app.sync.PlaylistHealthMonitor
import app.sync.PlaylistRepositoryImpl
import app.sync.ScreenStateStore
import app.sync.StandInSession
import app.sync.TelemetryRepositoryImpl
import auth.CredentialsManager
import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity
import com.mitefen.tvplayer.data.remote.EventType
import com.mitefen.tvplayer.presentation.admin.AdminOverlayViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.security.MessageDigest
import java.time.Duration

/**
 * Robolectric supplies a main looper, windows and a Context, so Compose and WorkManager run on the
 * JVM.
 */
@RunWith(RobolectricTestRunner::class)
class AdminOverlayTest {
    private lateinit var session: StandInSession
    private lateinit var content: ContentRepository
    private lateinit var workManager: WorkManager
    /**
     * Shared by the overlay's health monitor and the playback view model, so both see the creative
     * set in setup.
     */
    private val tracker = PlaybackStateTracker()
    private lateinit var viewModel: AdminOverlayViewModel
    /**
     * Nullable because closesOnlyAfterAMinuteWithoutInput builds no activity, and tearDown still
     * runs for it.
     */
    private var controller: ActivityController<ComponentActivity>? = null
    private lateinit var activity: ComponentActivity
    /**
     * A Compose state, so setting it recomposes the content and removes or restores the overlay;
     * onDismiss sets it to false.
     */
    private var shown by mutableStateOf(true)

    @Before
    fun setUp() {
        session = StandInSession()
        val context = session.context
        // The test WorkManager has to be installed before getInstance, and SynchronousExecutor
        // runs each job on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        workManager = WorkManager.getInstance(context)
        // commit writes synchronously, so the screen id is stored before any component built below
        // reads the preference.
        context.getSharedPreferences("device_provisioning", Context.MODE_PRIVATE).edit().putString("screen_id", session.screenId).commit()
        content = ContentRepository(session.client, CreativeCache(context, session.database.cacheDao()), session.connectivity)
        val telemetry = TelemetryRepositoryImpl(session.api, session.database.telemetryDao(), session.connectivity)
        val statusStore = ScreenStateStore(context)
        runBlocking {
            // Byte i holds i wrapped to a signed byte; 2048 bytes divided by 1024 give the
            // overlay's "Cache Size: 2.0 KB".
            val bytes = ByteArray(2048) { it.toByte() }
            // A creative id no other test downloads: partial downloads share the JVM temp directory
            val url = session.backend.addCreative("spring-sale", bytes)
            // Version 7 with a single ten-second image item is what the "Playlist Version: 7"
            // assertion expects.
            session.backend.setPlaylist(session.screenId, 7, listOf(mapOf("creativeId" to "spring-sale", "creativeUrl" to url, "creativeType" to "image", "duration" to 10)))
            PlaylistRepositoryImpl(session.api, session.database.playlistDao(), context, session.connectivity, statusStore)
                .fetchPlaylist(session.screenId).getOrThrow()
            // Lowercase hex, two digits per byte, of the same bytes the backend serves, passed as
            // the item's checksum.
            val checksum = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
            // Puts the creative into the cache that "Clear Cache" later empties.
            content.downloadCreative(PlaylistItemEntity("item-spring-sale", "p", "spring-sale", null, "spring-sale", url, "image", 10, checksum, 0, null, null, null)).getOrThrow()
            // Two queued events give "Pending Events: 2".
            repeat(2) { telemetry.trackEvent(EventType.PLAY_START, session.screenId, "spring-sale", "s1", null, "camp-1", null).getOrThrow() }
        }
        // Supplies the ID, Name, Campaign and Duration lines of the current creative.
        tracker.update(CreativeInfo("spring-sale", "Spring sale", "camp-1", 10, "image"))
        viewModel = AdminOverlayViewModel(
            PlaylistHealthMonitor(
                session.connectivity, session.database.playlistDao(), content, telemetry, CredentialsManager(context),
                tracker, session.client, workManager, statusStore
            )
        )
    }

    // The overlay in an activity's window, as the playback screen shows it
    private fun show() {
        // setup() takes the activity through create, start and resume, so it has a window to
        // compose into.
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller!!.get()
        // The overlay is composed only while shown is true.
        activity.setContent { if (shown) AdminOverlay(onDismiss = { shown = false }, viewModel = viewModel) }
    }

    @After
    fun tearDown() {
        // Leaves no Compose frame pending for the next test's windows
        controller?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Closes the session built in setUp.
        session.close()
    }

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 10 ms, so it fails after
     * roughly five seconds; the idle lets main-thread work posted by coroutines run between
     * checks.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * The content view's first child hosts Compose, and that view's first child owns the
     * semantics; merging folds a button's text into its clickable node.
     */
    private fun semantics() = ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup)
        .getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    private fun texts() = semantics().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun click(label: String) {
        // single fails the test when the label is missing or appears on more than one node.
        val button = semantics().single { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        // Invokes the node's click action directly, without any touch event.
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun showsTheDiagnosticsAndItsButtonsClearTheCacheAndQueueAPlaylistSync() {
        show()
        // Waits for the first diagnostics load before reading the text.
        waitUntil { !viewModel.uiState.value.isLoading }
        val lines = texts()
        assertTrue(lines.containsAll(listOf("Network: ONLINE", "Playlist Version: 7", "Cache Size: 2.0 KB", "Saved Items: 1")))
        assertTrue(lines.containsAll(listOf("ID: spring-sale", "Name: Spring sale", "Campaign: camp-1", "Duration: 10s", "Pending Events: 2")))
        // Latency differs from run to run, so only its form is checked.
        assertTrue(lines.any { it.startsWith("API Latency: ") && it.endsWith("ms") })

        click("Clear Cache")
        // Waits for the reload after clearing, recognised by a zero cache size.
        waitUntil { !viewModel.uiState.value.isLoading && viewModel.uiState.value.deviceStatus?.cacheSize == 0L }
        // runBlocking is used because the repository call suspends and the test does not.
        assertFalse(runBlocking { content.isCreativeCached("spring-sale") })

        click("Refresh Playlist")
        // Waits only until work exists under the unique name, whatever state the synchronous
        // executor has left it in.
        waitUntil { workManager.getWorkInfosForUniqueWork("manual_playlist_refresh").get().isNotEmpty() }
        // The enqueued request carries the playlist_sync tag.
        assertTrue("playlist_sync" in workManager.getWorkInfosForUniqueWork("manual_playlist_refresh").get().single().tags)

        click("Exit")
        // Idles before checking that Exit reached onDismiss.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown)
    }

    @Test
    fun onlyAThreeSecondTouchHoldOnThePlaybackScreenOpensTheOverlay() {
        // The overlay is not composed here, so only the long press on the playback screen can
        // bring it up.
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller!!.get()
        // The overlay's view model as the activity's store hands it out
        ViewModelProvider(activity, viewModelFactory { initializer { viewModel } })[AdminOverlayViewModel::class.java]
        val context = session.context
        val cache = CreativeCache(context, session.database.cacheDao())
        // DeviceCapabilities(false, true) describes a touch device without leanback, so hasDpad is
        // false.
        val playback = PlaybackViewModel(
            session.database.playlistDao(), PlaylistManager(),
            PlaylistRepositoryImpl(session.api, session.database.playlistDao(), context, session.connectivity, ScreenStateStore(context)),
            ExoPlayerHost(context), ContentRepository(session.client, cache, session.connectivity),
            TelemetryRepositoryImpl(session.api, session.database.telemetryDao(), session.connectivity),
            ConfigRepositoryImpl(session.api, session.database.configDao(), cache, workManager),
            CredentialsManager(context), workManager, tracker, DeviceCapabilities(false, true)
        )
        activity.setContent { PlaybackScreen(playback) }
        // Lets the first composition settle before touches are sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The Compose root view receives the raw motion events.
        val screen = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        // A touch cancelled before 3 s (as when the finger slides off) opens nothing
        screen.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        screen.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 50f, 50f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // After a cancelled touch, the overlay title is absent.
        assertFalse("Admin Overlay" in texts())
        screen.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        // The hold's timer runs on the real clock, from the moment the screen takes the touch
        shadowOf(Looper.getMainLooper()).idle()
        // This covers half of the three-second hold on the real clock, so the title must still be
        // absent.
        Thread.sleep(1_500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse("Admin Overlay" in texts())
        // Keeps polling, advancing the looper 20 ms per round, until the title appears once the
        // real hold has passed three seconds.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); "Admin Overlay" in texts() }
        // Lifts the finger to end the gesture after the overlay has opened.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 50f, 50f, 0))
    }

    @Test
    fun closesOnlyAfterAMinuteWithoutInput() = runTest {
        var closed = 0
        // With the last input just now, the watcher is expected to return without calling close.
        idleTimeoutWatcher({ closed++ }, mutableLongStateOf(System.currentTimeMillis()))
        assertEquals(0, closed)
        // With the last input 60_000 ms back, exactly the one-minute limit, close is expected
        // exactly once.
        idleTimeoutWatcher({ closed++ }, mutableLongStateOf(System.currentTimeMillis() - 60_000L))
        assertEquals(1, closed)
    }

    @Test
    fun keepsTheWindowSecureWhileShown() {
        show()
        // Masking with the flag isolates it from the window's other flags.
        val secure = WindowManager.LayoutParams.FLAG_SECURE
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(secure, activity.window.attributes.flags and secure)
        shown = false
        shadowOf(Looper.getMainLooper()).idle()
        // Closing the overlay clears the flag on a window that did not have it before.
        assertEquals(0, activity.window.attributes.flags and secure)
        // A window that was secure before stays secure after the overlay closes
        activity.window.addFlags(secure)
        shown = true
        shadowOf(Looper.getMainLooper()).idle()
        shown = false
        shadowOf(Looper.getMainLooper()).idle()
        // A flag set before the overlay opened survives its closing.
        assertEquals(secure, activity.window.attributes.flags and secure)
    }
}
