/*
 * Launches MainActivity from a leanback launcher intent once the backend is running, and runs the
 * main looper until the screen state leaves Loading. It then prints the resulting state, the
 * orientation and the texts on screen. The backend lives for the whole class, while the key store
 * is installed inside the test before the activity is built. texts walks the unmerged Compose
 * semantics tree under the content view and collects every Text value depth first.
 */
package com.mitefen.tvplayer

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.mitefen.tvplayer.presentation.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInBackend
import standin.StandInKeyStore
import startup.ScreenState
import java.time.Duration

/**
 * Starts the player here the way Android does (the manifest's application, then the launcher
 * activity), with the stand-in backend as its server, and prints what the screen shows. Run it with
 * `mvn -q test -Dtest=StartApp` (README).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        private lateinit var backend: StandInBackend

        // Before the application starts, so its client is built for the stand-in.
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = StandInBackend().start().useAsApiBase().trustInThisJvm()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = backend.shutdown()
    }

    @Test
    fun run() {
        StandInKeyStore.install()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // The main thread runs until the splash gives way to a screen.
        var waited = 0
        // At most 200 rounds of idling plus a 10 ms sleep, about two seconds, so a screen that
        // stays on Loading still lets the test finish and print.
        while (activity.screenState.value == ScreenState.Loading && waited++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more simulated second lets work queued by the new screen run before the state is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Any requested orientation other than portrait, including unspecified, prints as
        // landscape.
        val orientation = if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) "portrait" else "landscape"
        println("TV Player started against ${backend.baseUrl}: screen ${activity.screenState.value}, $orientation")
        println("On screen: " + texts(activity).joinToString(" | "))
    }

    /** The texts of the activity's Compose content. */
    private fun texts(activity: MainActivity): List<String> {
        // The Compose host is the content view's first child, and its own first child is the root
        // that exposes the semantics owner. These casts fail if the layout differs.
        val compose = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::walk)
        }
        walk((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        return texts
    }
}
