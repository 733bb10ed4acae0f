package app.display

import com.google.android.exoplayer2.ExoPlayer

/** Playback on one display: its screen id, its player and, off the default display, its dialog. */
data class PlaybackSession(
    val displayId: Int,
    val screenId: String,
    val player: ExoPlayer,
    val dialog: PreviewDialog?
)
