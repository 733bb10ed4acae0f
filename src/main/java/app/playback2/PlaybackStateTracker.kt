/*
 * Holds the on-screen creative in a state flow; update and clear write it, and readers such as
 * loadDiagnostics take its current value.
 */
package app.playback2

import app.model.CreativeInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The creative on screen now, for the admin overlay; null while nothing plays.
 */
class PlaybackStateTracker {
    private val current = MutableStateFlow<CreativeInfo?>(null)
    /**
     * A read-only view, so only update and clear can change the value.
     */
    val creativeInfo: StateFlow<CreativeInfo?> = current.asStateFlow()

    fun update(info: CreativeInfo?) {
        current.value = info
    }

    fun clear() {
        current.value = null
    }
}
