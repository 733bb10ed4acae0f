package app.display

import com.google.android.exoplayer2.ExoPlayer

/**
 * One display's playback: its screen id, its own player and, off the default display, the dialog
 * that shows it.
 */
data class PlaybackSession(
    val displayId: Int,
    val screenId: String,
    val player: ExoPlayer,
    val dialog: PreviewDialog?
)

/**
 * What a removed display was playing, restored when it registers again.
 */
data class SavedPlaybackState(
    val uri: String?,
    val position: Long,
    val playing: Boolean
)
