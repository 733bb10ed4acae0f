/*
 * Runs playback of a screen's playlist on the TV player. It watches the local playlist, reacts to
 * player states for the current creative, and reports start, quartile, completion and error
 * telemetry. It also schedules periodic playlist and config sync through WorkManager. Per-item
 * state (creativeId, itemStartTime, the start and end flags, reportedMilestones) is reset by
 * onItemStarted, and the player-state handler ignores any state whose creativeId differs from the
 * stored one. Many fields are internal, and the imported playback helpers are passed this
 * instance.
 */
package com.mitefen.tvplayer.presentation.playback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import com.mitefen.tvplayer.data.local.dao.PlaylistDao
import com.mitefen.tvplayer.data.local.entity.PlaylistEntity
import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity
import com.mitefen.tvplayer.data.remote.EventType
import com.mitefen.tvplayer.data.worker.ConfigSyncWorker
import dagger.hilt.android.lifecycle.HiltViewModel
import device.DeviceCapabilities
import app.model.ConfigRepository
import app.model.CreativeInfo
import app.model.PlaylistRepository
import app.model.TelemetryRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import app.playback.LoadingState
import app.playback.PlaybackIdle
import app.playback.PlaybackState as PlaybackUiState
import app.player.ExoPlayerHost as ContentPlayer
import app.player.EndedState
import app.player.IdleState
import app.player.PlayerState
import app.player.PlaylistManager
import app.playback.collectPlayerStateJob
import app.playback.playNextCoroutine
import app.playback.quartileTrackingLoop
import app.playback.startPlayback
import app.playback.trackEventCoroutine
import app.playback.watchPlaylistCoroutine
import app.sync.ContentRepository
import app.work.WorkRequests
import auth.CredentialsManager
import app.playback2.PlaybackStateTracker
import javax.inject.Inject

/**
 * Hilt builds this ViewModel and injects every dependency; the contentPlayer getter keeps the JVM
 * name getContentPlayer.
 */
@HiltViewModel
class PlaybackViewModel @Inject constructor(
    internal val playlistDao: PlaylistDao,
    internal val playlistManager: PlaylistManager,
    private val playlistRepository: PlaylistRepository,
    @get:JvmName("getContentPlayer") internal val contentPlayer: ContentPlayer,
    internal val contentRepository: ContentRepository,
    internal val telemetryRepository: TelemetryRepository,
    private val configRepository: ConfigRepository,
    internal val credentialsManager: CredentialsManager,
    internal val workManager: WorkManager,
    private val playbackStateTracker: PlaybackStateTracker,
    internal val deviceCapabilities: DeviceCapabilities
) : ViewModel() {

    /**
     * Stays null until a screen has been loaded. While it is null, trackEvent and sendTelemetry
     * drop their events and startReporting does nothing.
     */
    internal var screenId: String? = null
    internal var playlistVersion: Int? = null
    /**
     * Set to false by both stopPlayback and onCleared.
     */
    internal var isActive = false
    /**
     * Holds the single playlist-watching coroutine; loadScreen cancels the previous one before
     * replacing it.
     */
    private var playlistJob: Job? = null
    internal var isSyncing = false
    internal var lastSyncTime: Long = 0

    internal var creativeId: String? = null
    private var campaignId: String? = null
    private var creativeType: String? = null
    /**
     * Epoch seconds at item start; the watched duration is the current epoch seconds minus this
     * value.
     */
    private var itemStartTime: Long = 0

    private var progressJob: Job? = null
    /**
     * Together with isEndReported, lets start and completion be reported at most once per item;
     * onItemStarted resets both.
     */
    private var isStartReported = false
    private var isEndReported = false

    internal val uiState = MutableStateFlow<PlaybackUiState>(LoadingState("Loading..."))
    val exposedState: StateFlow<PlaybackUiState> = uiState.asStateFlow()
    /**
     * Thresholds already reported for the current item, so each milestone is sent once; cleared in
     * onItemStarted.
     */
    private val reportedMilestones = mutableSetOf<Int>()
    internal val seenItemIds = mutableSetOf<String>()

    /**
     * The collector is launched in viewModelScope, so it is cancelled when the ViewModel is
     * cleared.
     */
    init {
        viewModelScope.launch {
            collectPlayerStateJob(this@PlaybackViewModel)
        }
    }

    internal fun loadScreen(screenId: String?) {
        // A null or blank id is ignored and any running watcher keeps going.
        if (screenId.isNullOrBlank()) return

        playlistJob?.cancel()

        playlistJob = viewModelScope.launch {
            watchPlaylistCoroutine(screenId)
        }
    }

    internal suspend fun ensurePlaylistSync(screenId: String?) {
        val cachedConfig = configRepository.loadCachedConfig()
        // The sync interval never drops below five minutes
        val intervalMinutes = cachedConfig?.playlistSyncIntervalMinutes?.toLong()?.coerceAtLeast(5L) ?: 5L
        val periodicWork = WorkRequests.playlistSyncRequest(intervalMinutes)
        // With KEEP, work already enqueued under this name is left unchanged, so a new interval
        // applies only once that work no longer exists.
        workManager.enqueueUniquePeriodicWork(
            "playlist_sync",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicWork
        )

        Timber.d("Ensured playlist sync work is scheduled for screen $screenId")
    }

    /**
     * The launch is not awaited, so callers return before the next item is chosen.
     */
    fun refreshContent() {
        viewModelScope.launch {
            playNextCoroutine()
        }
    }

    /**
     * Cancels both jobs so no playlist watching or quartile tracking continues, then clears the
     * tracked creative and shows the idle state.
     */
    fun stopPlayback() {
        isActive = false
        playlistJob?.cancel()
        progressJob?.cancel()
        contentPlayer.stop()
        playbackStateTracker.update(null)
        uiState.value = PlaybackIdle
        Timber.d("Playback stopped")
    }

    /**
     * Differs from startPlayback only in this null-screen guard.
     */
    fun startReporting() {
        viewModelScope.launch {
            // Resumes only playback that has loaded a playlist before; the screen's first start
            // loads it.
            if (screenId == null) return@launch
            startPlayback(this@PlaybackViewModel)
        }
    }

    fun startPlayback() {
        viewModelScope.launch {
            startPlayback(this@PlaybackViewModel)
        }
    }

    // Uses the local playlist when it has items, otherwise fetches it once and reads it again
    internal suspend fun syncPlaylist(
        screenId: String?,
        deviceId: String?
    ): Pair<PlaylistEntity, List<PlaylistItemEntity>>? {
        // Reads the local database first; a playlist with items is returned without any network
        // call.
        val cached = loadPlaylist(screenId, deviceId)
        if (cached != null && cached.second.isNotEmpty()) {
            return cached
        }
        // With no screen id there is nothing to fetch, so the cached result comes back as is,
        // possibly null or with no items.
        if (screenId.isNullOrBlank()) {
            return cached
        }

        uiState.value = LoadingState("Syncing playlist...")

        val result = playlistRepository.fetchPlaylist(screenId)

        // A failed fetch is only logged, and the database is still read again, so the result can
        // still be null or empty.
        if (result.isFailure) {
            Timber.w(result.exceptionOrNull(),
                "Immediate playlist recovery failed for screen $screenId")
        }
        return loadPlaylist(screenId, deviceId)
    }

    /**
     * For example, percent 52 with threshold 50 adds 50 to the set and sends the event; a later
     * percent of 60 with the same threshold finds 50 already present and sends nothing. The
     * threshold stays marked even when sendTelemetry drops the event for lack of a screen id.
     */
    internal fun trackMilestone(sessionId: String?, percent: Int, threshold: Int, event: EventType) {
        if (percent >= threshold) {
            if (reportedMilestones.add(threshold)) {
                // Clamped at zero below, so a clock that moved backwards never yields a negative
                // duration.
                val watched = (System.currentTimeMillis() / 1000 - itemStartTime).toInt()
                sendTelemetry(event, sessionId, creativeId, watched.coerceAtLeast(0))
            }
        }
    }

    /**
     * Has to run before the new item's player states arrive, because onPlayerStateChanged only
     * accepts states that match the creativeId set here.
     */
    internal fun onItemStarted(item: PlaylistItemEntity) {
        creativeId = item.creativeId
        campaignId = item.campaignId
        creativeType = item.creativeType
        itemStartTime = System.currentTimeMillis() / 1000
        isStartReported = false
        isEndReported = false
        reportedMilestones.clear()
        // Stops the previous item's quartile loop.
        progressJob?.cancel()

        playbackStateTracker.update(
            CreativeInfo(
                item.creativeId,
                item.creativeName,
                item.campaignId,
                item.duration,
                item.creativeType
            )
        )
    }

    // Player states of the current creative: its start, its end (then the next item plays) and
    // its failure (then it is skipped).
    internal fun onPlayerStateChanged(state: PlayerState) {
        when (state) {
            is app.player.PlayingState -> if (state.creativeId == creativeId && !isStartReported) {
                isStartReported = true
                trackEvent(EventType.PLAY_START, null, null)
                // Quartiles follow the video position, so only videos have them.
                if (creativeType.equals("video", ignoreCase = true)) {
                    // Replaces progressJob; the previous loop was already cancelled in
                    // onItemStarted.
                    progressJob = viewModelScope.launch {
                        quartileTrackingLoop(this, this@PlaybackViewModel, state.creativeId)
                    }
                }
            }
            is EndedState -> if (state.creativeId == creativeId && !isEndReported) {
                isEndReported = true
                progressJob?.cancel()
                // For example, a start at 1000 and an end at 1030 report 30 seconds.
                val watched = (System.currentTimeMillis() / 1000 - itemStartTime).toInt()
                trackEvent(EventType.PLAY_COMPLETE, watched.coerceAtLeast(0), null)
                // The playlist manager advances first, then refreshContent launches the next play.
                playlistManager.moveToNextItem()
                refreshContent()
            }
            is app.player.ErrorState -> if (state.creativeId == creativeId) {
                progressJob?.cancel()
                trackEvent(EventType.PLAY_ERROR, null, state.cause.message)
                // As after a failed download, the next item comes two seconds later.
                playlistManager.moveToNextItem()
                // The delay runs in its own coroutine, so this handler returns at once.
                viewModelScope.launch {
                    delay(2000)
                    refreshContent()
                }
            }
        }
    }

    private fun trackEvent(event: EventType, durationSeconds: Int?, errorMessage: String?) {
        // screenId goes into the playlistId argument, and the creative id fills the two parameters
        // after it; with either id null the event is dropped.
        val playlistId = screenId ?: return
        val id = creativeId ?: return
        viewModelScope.launch {
            trackEventCoroutine(event, playlistId, id, id, durationSeconds, errorMessage, null)
        }
    }

    /**
     * Without a device id, only the 15-minute periodic work is scheduled. Otherwise the config is
     * fetched once and saved on success; a failure is ignored and the same work is scheduled.
     */
    internal suspend fun scheduleConfigSync() {
        val deviceId = credentialsManager.getDeviceId()
        if (deviceId.isNullOrBlank()) {
            workManager.enqueueUniquePeriodicWork(
                "config_sync",
                ExistingPeriodicWorkPolicy.KEEP,
                ConfigSyncWorker.periodicRequest(15L)
            )
            return
        }

        val configResult = configRepository.fetchConfig(deviceId)
        if (configResult.isSuccess) {
            configRepository.saveConfig(configResult.getOrThrow())
        }

        workManager.enqueueUniquePeriodicWork(
            "config_sync",
            ExistingPeriodicWorkPolicy.KEEP,
            ConfigSyncWorker.periodicRequest(15L)
        )
    }

    /**
     * The creativeId parameter hides the field, but campaignId always comes from the current item;
     * nothing is sent while screenId is null.
     */
    fun sendTelemetry(event: EventType, sessionId: String?, creativeId: String?, watchDuration: Int?) {
        val finalScreenId = screenId ?: return
        viewModelScope.launch {
            telemetryRepository.trackEvent(
                eventType = event,
                screenId = finalScreenId,
                creativeId = creativeId,
                sessionId = sessionId,
                watchDuration = watchDuration,
                campaignId = campaignId,
                metadata = null
            )
        }
    }

    /**
     * Both a failed Result and a thrown exception return null, but only the exception is logged.
     */
    suspend fun getCachedFilePath(url: String): String? {
        return try {
            val file = contentRepository.getCachedFile(url).getOrNull()
            file?.absolutePath
        } catch (e: Exception) {
            Timber.e(e, "Failed to get cached file path for $url")
            null
        }
    }

    // Looks up by the first id and falls back to the second one when nothing is found
    private suspend fun loadPlaylist(
        screenId: String?,
        deviceId: String?
    ): Pair<PlaylistEntity, List<PlaylistItemEntity>>? {
        // Both lookups use getPlaylistByDeviceId. For example, if screen "s1" has no playlist but
        // device "d1" has one, the d1 playlist is returned; if neither is found, the result is
        // null.
        val playlist = (if (!screenId.isNullOrBlank()) playlistDao.getPlaylistByDeviceId(screenId) else null)
            ?: (if (!deviceId.isNullOrBlank()) playlistDao.getPlaylistByDeviceId(deviceId) else null)
            ?: return null

        // The item list can be empty, and syncPlaylist treats that as a reason to fetch.
        val items = playlistDao.getPlaylistItems(playlist.id)
        return Pair(playlist, items)
    }

    /**
     * Cancels the jobs and clears the tracked creative before releasing the shared player.
     */
    override fun onCleared() {
        isActive = false
        playlistJob?.cancel()
        progressJob?.cancel()
        playbackStateTracker.clear()
        // A failure during release is logged instead of escaping onCleared.
        try {
            // The listener is removed before release; the host is then left with no player, an
            // idle state and no creative id.
            contentPlayer.player?.removeListener(contentPlayer.listener)
            contentPlayer.player?.release()
            contentPlayer.player = null
            contentPlayer.events.value = IdleState.INSTANCE
            contentPlayer.creativeId = null
            Timber.d("Player released")
        } catch (e: Exception) {
            Timber.e(e, "Failed to release player")
        }
        Timber.d("PlaybackViewModel cleared, player released")
    }
}
