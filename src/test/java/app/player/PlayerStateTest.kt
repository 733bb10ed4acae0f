package app.player

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlayerStateTest {
    private val host = ExoPlayerHost(RuntimeEnvironment.getApplication())

    @Test
    fun videoFileThatCannotPlayEndsInError() {
        val file = File.createTempFile("creative", ".mp4").apply { writeText("not a video") }
        host.prepare(file, "VIDEO", "v1")
        host.play()
        val deadline = System.currentTimeMillis() + 10_000
        while (host.state.value !is ErrorState && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertEquals("v1", (host.state.value as ErrorState).creativeId)
    }
}
