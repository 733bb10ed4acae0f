package app.display

/** Told when a display goes away, so its playback session can be put aside. */
interface DisplaySessionListener {
    suspend fun onDisplayRemoved(displayId: Int)
}
