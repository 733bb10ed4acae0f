/*
 * Drives PlaybackViewModel built by hand from StandInSession's API, database, HTTP client and
 * connectivity. The playback screen is composed in a plain ComponentActivity. Each test sets a
 * playlist on the session's backend. watch then advances the main looper and real time together,
 * sampling the exposed state and recording each change of creative with its time. The test checks
 * the playing order and timing against the playlist, then reads the telemetry table for the play
 * events recorded. The session is closed after each test.
 */
package com.mitefen.tvplayer.presentation.playback

import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.cache2.CreativeCache
import app.playback.PlayingState
import app.playback2.PlaybackStateTracker
import app.player.ExoPlayerHost
import app.player.PlaylistManager
import app.sync.ConfigRepositoryImpl
import app.sync.ContentRepository
import app.sync.PlaylistRepositoryImpl
import app.sync.ScreenStateStore
import app.sync.StandInSession
import app.sync.TelemetryRepositoryImpl
import auth.CredentialsManager
import device.DeviceCapabilities
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class PlaybackViewModelTest {
    private val session = StandInSession()
    private val context = session.context

    @After
    fun close() = session.close()

    /**
     * Registers the bytes with the backend under id and uses the returned URL. When days is given
     * it becomes a schedule holding only daysOfWeek.
     */
    private fun item(id: String, type: String, duration: Int, bytes: ByteArray, days: List<Int>? = null) = mapOf(
        "creativeId" to id, "campaignId" to "camp-1", "creativeUrl" to session.backend.addCreative(id, bytes),
        "creativeType" to type, "duration" to duration, "schedule" to days?.let { mapOf("daysOfWeek" to it) }
    )

    private val picture = ByteArrayOutputStream().also {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    // A 7 s constant-bitrate MP3 of silent frames: no decoder exists under Robolectric, so
    // ExoPlayer plays it on its own clock, as it would a video of that length.
    private val silentClip = ByteArray(269 * 417).also { clip ->
        for (frame in clip.indices step 417) {
            clip[frame] = 0xFF.toByte(); clip[frame + 1] = 0xFB.toByte(); clip[frame + 2] = 0x90.toByte(); clip[frame + 3] = 0xC0.toByte()
        }
    }

    // The paired screen's view model as the app builds it, on the stand-in backend.
    private fun viewModel(): PlaybackViewModel {
        // Stores the session's screen id under the same preferences and key the app uses for
        // provisioning.
        context.getSharedPreferences("device_provisioning", Context.MODE_PRIVATE).edit().putString("screen_id", session.screenId).commit()
        // Sets up WorkManager for tests before getInstance is called on the next line.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val workManager = WorkManager.getInstance(context)
        val db = session.database
        // One CreativeCache serves both the content and the config repository, so both work on the
        // same cache index.
        val cache = CreativeCache(context, db.cacheDao())
        return PlaybackViewModel(
            db.playlistDao(), PlaylistManager(),
            PlaylistRepositoryImpl(session.api, db.playlistDao(), context, session.connectivity, ScreenStateStore(context)),
            ExoPlayerHost(context), ContentRepository(session.client, cache, session.connectivity),
            TelemetryRepositoryImpl(session.api, db.telemetryDao(), session.connectivity),
            ConfigRepositoryImpl(session.api, db.configDao(), cache, workManager),
            CredentialsManager(context), workManager, PlaybackStateTracker(), DeviceCapabilities(true, false)
        )
    }

    // The creatives that came on screen, with the (real) time each came, until count have shown.
    private fun watch(viewModel: PlaybackViewModel, count: Int): List<Pair<String, Long>> {
        val shown = mutableListOf<Pair<String, Long>>()
        val start = System.currentTimeMillis()
        // Stops after count creatives or 30 s of real time, whichever comes first. A shorter
        // result is caught by the size assertions.
        while (shown.size < count && System.currentTimeMillis() - start < 30_000) {
            // The screen's image timer runs on the real clock, the player and the view model on
            // the looper's, so both move together.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            val state = viewModel.exposedState.value
            // Only a change of creative is recorded, so one creative spanning many samples counts
            // once.
            if (state is PlayingState && shown.lastOrNull()?.first != state.creativeId) {
                shown += state.creativeId to System.currentTimeMillis() - start
            }
        }
        return shown
    }

    // The play events stored so far, as (event, creative) in the order they were recorded.
    private fun events() = runBlocking {
        // Reads every event over the full time range and sorts by id to get recording order.
        session.database.telemetryDao().getEventsInTimeRange(0, Long.MAX_VALUE).sortedBy { it.id }.map { it.eventType to it.creativeId }
    }

    @Test
    fun playlistPlaysInOrderWithinSchedulesAndRecordsPlayEvents() {
        // (value + 1) % 7: Wednesday, 3, gives 4; Sunday, 7, gives 1. The result lies in 0..6 and
        // is never today, whether 0 stands for Sunday or Monday.
        val notToday = (LocalDate.now().dayOfWeek.value + 1) % 7
        session.backend.setPlaylist(
            session.screenId, 1,
            listOf(item("poster", "image", 1, picture), item("off-day", "image", 1, picture, listOf(notToday)),
                item("clip", "video", 7, silentClip), item("menu", "image", 1, picture))
        )
        val viewModel = viewModel()
        // Composing PlaybackScreen makes the screen's image timer run alongside the view model.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { PlaybackScreen(viewModel) }

        // Creatives still downloading when their turn comes are passed over, so the loop may
        // start further on; from there it keeps the playlist order, the off-day item left out.
        val shown = watch(viewModel, 5)
        // The expected cycle, with the off-day item excluded.
        val loop = listOf("poster", "clip", "menu")
        assertEquals(5, shown.size)
        for ((current, next) in shown.zipWithNext()) {
            // Each creative must be followed by the next in the cycle, wrapping from menu back to
            // poster.
            assertEquals(loop[(loop.indexOf(current.first) + 1) % 3], next.first)
            // An image stays for its duration.
            if (current.first != "clip") assertTrue(next.second - current.second >= 1_000)
        }
        val events = events()
        // Milestones crossed in one 2 s poll are stored side by side on the IO pool, in either order.
        val clip = events.filter { it.second == "clip" }.map { it.first }.take(5)
        assertEquals(listOf("PLAY_START", "PLAY_COMPLETE"), listOf(clip.first(), clip.last()))
        assertEquals(setOf("PLAY_QUARTILE_25", "PLAY_QUARTILE_50", "PLAY_QUARTILE_75"), clip.subList(1, 4).toSet())
        // Images record a start event too.
        assertTrue(("PLAY_START" to "poster") in events && ("PLAY_START" to "menu") in events)
    }

    @Test
    fun videoThePlayerCannotPlayIsReportedAndSkipped() {
        // Plain text bytes served as a video, which the player cannot decode.
        session.backend.setPlaylist(session.screenId, 1, listOf(item("broken", "video", 5, "not a video".toByteArray()), item("poster", "image", 1, picture)))
        val viewModel = viewModel()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { PlaybackScreen(viewModel) }

        // Three changes are enough to see broken followed by poster, wherever the loop starts.
        val shown = watch(viewModel, 3).map { it.first }
        assertTrue(("broken" to "poster") in shown.zipWithNext())
        // For the broken creative, the error is recorded right after its start.
        assertEquals(listOf("PLAY_START", "PLAY_ERROR"), events().filter { it.second == "broken" }.map { it.first }.take(2))
    }
}
