/*
 * Checks ScreenSessionManager against Robolectric's fake displays. An added display gets a
 * PreviewDialog holding a PlayerView, and removing the display dismisses it. Offering the same
 * display again builds a new dialog whose player resumes the earlier media item and position. A
 * second test makes dialog creation fail for one display and expects the other display still to
 * get its player. Work runs in the manager's own scope and advances as the main looper idles.
 */
package app.display

import android.content.Context
import android.content.ContextWrapper
import android.hardware.display.DisplayManager
import android.os.Looper
import android.view.Display
import android.view.ViewGroup
import android.view.WindowManager
import app.model.PlaylistRepository
import auth.CredentialsManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.mitefen.tvplayer.PlayerApplication
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplayManager
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ScreenSessionManagerTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    // The manager takes a playlist repository but never calls it
    private val unusedPlaylistRepository = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(PlaylistRepository::class.java)
    ) { _, method, _ -> error("unexpected call to ${method.name}") } as PlaylistRepository

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the most recently shown dialog and the PlayerView that is the first child of its
     * content view; the cast fails if the latest dialog has another type.
     */
    private fun shownPlayer(): Pair<PreviewDialog, PlayerView> {
        val dialog = ShadowDialog.getLatestDialog() as PreviewDialog
        val view = dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as PlayerView
        return dialog to view
    }

    private val displayManager = context.getSystemService(DisplayManager::class.java)!!

    @Test
    fun attachedDisplayGetsSessionAndKeepsItsPositionAcrossReconnect() {
        val manager = ScreenSessionManager(
            context, DisplayService(context), unusedPlaylistRepository, CredentialsManager(context)
        )
        // As PlayerApplication starts it
        manager.monitorJob = manager.scope.launch { manager.watchDisplays() }
        idle()

        // Adds a display with Robolectric's resource qualifiers for 1280 by 720 dp and returns its
        // id.
        val displayId = ShadowDisplayManager.addDisplay("w1280dp-h720dp")
        idle()
        val (dialog, view) = shownPlayer()
        assertEquals(displayId, dialog.display.displayId)
        assertTrue(dialog.isShowing)
        // The player that the session created for this display.
        val player = view.player!!
        player.setMediaItem(MediaItem.fromUri("file:///creatives/ad.mp4"))
        // 4_000 ms is the position the restored player must report.
        player.seekTo(4_000L)

        // Captured before removal, so the same Display object can be offered again below.
        val display = displayManager.getDisplay(displayId)
        ShadowDisplayManager.removeDisplay(displayId)
        idle()
        // Removal dismisses the display's dialog.
        assertFalse(dialog.isShowing)

        // The same display comes back
        val displays = listOf(displayManager.getDisplay(Display.DEFAULT_DISPLAY), display)
        // Calls reconcileDisplays directly with the default display plus the returned one, without
        // waiting for the watcher.
        manager.scope.launch { manager.reconcileDisplays(displays) }
        idle()
        val (dialog2, view2) = shownPlayer()
        // A fresh dialog rather than the dismissed one shown again.
        assertNotSame(dialog, dialog2)
        val restored = view2.player!!
        assertEquals("file:///creatives/ad.mp4", restored.currentMediaItem?.localConfiguration?.uri.toString())
        // Media item and position carry over from the first session.
        assertEquals(4_000L, restored.currentPosition)
        // Stops the watcher started at the beginning of this test.
        manager.monitorJob?.cancel()
    }

    @Test
    fun aDisplayThatCannotShowItsPlayerLeavesTheOthersRegistered() {
        // Only this test's manager shows players
        ((context as PlayerApplication).multiScreenCoordinator as ScreenSessionManager).monitorJob?.cancel()
        // Two displays are added, and creating a context for the first one will fail.
        val gone = displayManager.getDisplay(ShadowDisplayManager.addDisplay("w1280dp-h720dp"))
        val other = displayManager.getDisplay(ShadowDisplayManager.addDisplay("w1280dp-h720dp"))
        // As on a device when a display goes away before its dialog shows
        val failingContext = object : ContextWrapper(context) {
            // Throws InvalidDisplayException only for the first display and defers to the real
            // context otherwise.
            override fun createDisplayContext(display: Display): Context =
                if (display.displayId == gone.displayId) throw WindowManager.InvalidDisplayException() else super.createDisplayContext(display)
        }
        // Only the manager's context fails; DisplayService gets the real one.
        val manager = ScreenSessionManager(failingContext, DisplayService(context), unusedPlaylistRepository, CredentialsManager(context))
        manager.scope.launch { manager.reconcileDisplays(listOf(gone, other)) }
        idle()
        // The latest dialog belongs to the other display, so the failure on the first did not stop
        // the rest.
        assertSame(other, shownPlayer().first.display)
    }
}
