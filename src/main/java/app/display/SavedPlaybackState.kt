package app.display

/** Where a removed display's playback stood, restored when the display comes back. */
data class SavedPlaybackState(val uri: String?, val position: Long, val playing: Boolean)
