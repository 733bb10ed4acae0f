/*
 * Shows an existing player on another display through an Android Presentation window.
 */
package app.display

import android.app.Presentation
import android.content.Context
import android.os.Bundle
import android.view.Display
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Shows a session's player full screen on a secondary display.
 */
class PreviewDialog(
    context: Context,
    display: Display,
    private val player: ExoPlayer
) : Presentation(context, display) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is built from the Presentation's own context, which belongs to the target
        // display; the player is only attached here and is neither created nor released.
        setContentView(PlayerView(context).also { it.player = player })
    }
}
