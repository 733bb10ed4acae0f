/*
 * Keeps one playback session per connected display: reconcileDisplays compares the reported
 * displays with the session map, tears down sessions for displays that vanished and builds
 * sessions for new ones. On removal, the player's media uri, position and play intent are saved
 * under the display id, and a later registration of that id restores them into a fresh player.
 * Screen ids are reused per display id. Map writes run under the mutex, while player and dialog
 * work happens outside it.
 */
package app.display

import android.content.Context
import android.view.Display
import app.model.PlaylistRepository
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import auth.CredentialsManager
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID
import display.MultiScreenCoordinator

class ScreenSessionManager(
    private val context: Context,
    val displayManager: DisplayManagerHolder,
    playlistRepository: PlaylistRepository,
    private val credentialsManager: CredentialsManager
) : MultiScreenCoordinator {

    var monitorJob: Job? = null
    // On the main thread: the sessions build players and show dialogs, which need its looper
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val mutex = Mutex()
    private val sessions = mutableMapOf<Int, PlaybackSession>() // displayId -> PlaybackSession
    private val screenIds = mutableMapOf<Int, String>() // displayId -> screenId
    private val restorableStates = mutableMapOf<Int, SavedPlaybackState>() // displayId -> State

    /** Follows display connections until the scope is cancelled. */
    suspend fun watchDisplays() = DisplayConnectionWatcher(this).apply(scope)

    suspend fun reconcileDisplays(displays: List<Display>) {
        val currentIds = displays.map { it.displayId }.toSet()
        // The keys are snapshotted under the lock, so the removals below don't change the set
        // being diffed.
        val knownIds = mutex.withLock { sessions.keys.toSet() }


        // Example: known {0, 2} and current {0, 3} removes display 2 and adds display 3.
        val removed = knownIds - currentIds
        removed.forEach { onDisplayRemoved(it) }


        val added = displays.filter { it.displayId !in knownIds }

        // Register displays that have no session yet
        if (added.isNotEmpty()) {
            registerDisplays(added)
        }
    }

    override suspend fun onDisplayRemoved(displayId: Int) {
        // Removing from the map first makes a second call for the same id return early.
        val session = mutex.withLock { sessions.remove(displayId) } ?: return
        val player = session.player
        val currentItem = player.currentMediaItem
        val uri = currentItem?.localConfiguration?.uri?.toString()
        // Clamped so a negative reading is saved as 0.
        val position = player.currentPosition.coerceAtLeast(0L)
        // Counts as playing if the player is already playing or only set to play, for example
        // while it is still buffering.
        val playWhenReady = player.isPlaying || player.playWhenReady

        val state = SavedPlaybackState(
            uri = uri,
            position = position,
            playing = playWhenReady
        )
        mutex.withLock { restorableStates[displayId] = state }

        // Pause & free player; keep logical session for potential reconnect
        player.playWhenReady = false
        session.dialog?.dismiss()
        player.release()
        Timber.i("Display $displayId disconnected; paused/released only its playback session.")
    }

    private suspend fun registerDisplay(display: Display): String? {
        val displayId = display.displayId


        val exists = mutex.withLock { sessions.containsKey(displayId) }
        if (exists) return null

        // Lookup order is the recorded id, then the credentials manager's id for the default
        // display; a null from either falls through to generateScreenId.
        val screenId: String = screenIds[displayId]
            ?: when (displayId) {
                Display.DEFAULT_DISPLAY -> credentialsManager.getScreenId()
                else -> null
            }
            ?: generateScreenId(displayId)

        val player = ExoPlayer.Builder(context).build()
        // The default display gets no dialog, while any other display shows the player in a
        // PreviewDialog.
        val dialog = when (displayId) {
            Display.DEFAULT_DISPLAY -> null
            // A dialog that cannot be shown (the display went away) releases the new player.
            else -> try {
                PreviewDialog(context, display, player).apply { show() }
            } catch (e: Exception) {
                player.release()
                throw e
            }
        }

        val session = PlaybackSession(
            displayId = displayId,
            screenId = screenId,
            player = player,
            dialog = dialog
        )


        val restored = mutex.withLock { restorableStates.remove(displayId) }
        // A missing or blank uri skips the restore, but the saved state has already been removed.
        if (restored != null && !restored.uri.isNullOrBlank()) {
            player.setMediaItem(MediaItem.fromUri(restored.uri))
            player.prepare()
            player.seekTo(restored.position)
            player.playWhenReady = restored.playing
            Timber.d("Restored playback state for screenId=${session.screenId}")
        }

        // The session enters the map only after its player is built and any state is restored.
        mutex.withLock {
            sessions[displayId] = session
            screenIds[displayId] = screenId
        }
        Timber.d("Registered display=$displayId as screenId=$screenId")
        return screenId
    }

    /**
     * Failures are logged and swallowed per display, so the outer Result holds only the ids that
     * registered; displays that already had a session return null and are dropped too.
     */
    private suspend fun registerDisplays(displays: List<Display>): Result<List<String>> =
        runCatching {
            // A display that fails to register is logged and skipped; the rest still register.
            displays.mapNotNull { display ->
                runCatching { registerDisplay(display) }
                    .onFailure { Timber.e(it, "Failed to register display ${display.displayId}") }
                    .getOrNull()
            }
        }

    /**
     * For display 3, the result is screen-3- followed by the name-based UUID of display:3.
     */
    private fun generateScreenId(displayId: Int): String {
        // Name-based UUID, so the same display id always yields the same screen id
        val base = "display:${displayId}"
        val uuid = UUID.nameUUIDFromBytes(base.toByteArray())
        return "screen-${displayId}-$uuid"
    }
}
