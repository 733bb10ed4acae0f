/*
 * Implements the diagnostics repository by finding the device's playlist from stored credentials
 * and reporting sync and network state. getCurrentPlaylist is the shared lookup: getSyncStatus and
 * checkNetworkHealth both call it for the playlist version and last update time. getSyncStatus
 * combines connectivity, cache size and the sync status store, while checkNetworkHealth times a
 * GET to the backend's /health endpoint.
 */
package app.sync

import android.content.SharedPreferences
import androidx.work.WorkManager
import app.model.DeviceStatus
import app.model.NetworkDiagnostics
import app.model.DiagnosticsRepository
import app.model.TelemetryRepository
import auth.CredentialsManager
import network.ConnectivityChecker
import network.ConnectivityState
import app.playback2.PlaybackStateTracker
import timber.log.Timber
import com.mitefen.tvplayer.data.local.dao.PlaylistDao
import com.mitefen.tvplayer.data.local.entity.PlaylistEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Reports the device's playlist status and probes the backend's network health.
 */
class PlaylistHealthMonitor(
    private val connectivityMonitor: ConnectivityChecker,
    private val playlistDao: PlaylistDao,
    private val contentRepository: ContentRepository,
    override val telemetryRepository: TelemetryRepository,
    private val credentialsManager: CredentialsManager,
    override val playbackStateTracker: PlaybackStateTracker,
    private val okHttpClient: OkHttpClient,
    override val workManager: WorkManager,
    private val playlistSyncStatusStore: ScreenStateStore
) : DiagnosticsRepository {

    override suspend fun clearCache(): Result<Unit> = contentRepository.clearCache()

    /**
     * Tries the "device_id" preference first, then getScreenId; if the first id matches no
     * playlist it falls through to the second, and returns null when neither finds one.
     */
    suspend fun getCurrentPlaylist(): PlaylistEntity? {
        val prefs: SharedPreferences = credentialsManager.prefs.value
        val storedScreenId = prefs.getString("device_id", null)
        val screenToken = credentialsManager.getScreenId()

        storedScreenId?.let { screenId ->
            playlistDao.getPlaylistByDeviceId(screenId)?.let { return it }
        }

        if (screenToken != null) {
            return playlistDao.getPlaylistByDeviceId(screenToken)
        }

        return null
    }

    override suspend fun getSyncStatus(): DeviceStatus {
        val isOnline = connectivityMonitor.currentState() is ConnectivityState.Online
        val playlist = getCurrentPlaylist()
        // Cache size is read on Dispatchers.IO rather than on the caller's dispatcher.
        val storedBytes = withContext(Dispatchers.IO) { contentRepository.cacheSize() }
        return DeviceStatus(
            isOnline,
            playlist?.version,
            storedBytes,
            playlist?.updatedAt,
            playlistSyncStatusStore.currentStatus()
        )
    }

    override suspend fun checkNetworkHealth(): NetworkDiagnostics {
        val lastSync = getCurrentPlaylist()?.updatedAt
        val healthUrl = "${ApiClientProvider.backendBaseUrl().trimEnd('/')}/health"
        return try {
            val request = Request.Builder().url(healthUrl).get().build()
            // Latency covers the whole request/response round trip
            val startedAt = System.nanoTime()
            // execute is a blocking call on the current dispatcher; use closes the response after
            // the body is read.
            okHttpClient.newCall(request).execute().use { response ->
                val bytesRead = response.body?.bytes()?.size?.toLong() ?: 0L
                // The floor of 1 ms keeps the bandwidth division below from dividing by zero.
                val latencyMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startedAt).coerceAtLeast(1L)
                // Bytes per second, e.g. 5000 bytes in 250 ms gives 20000; an empty body gives
                // null.
                val bandwidth = bytesRead.takeIf { it > 0L }?.let { (it * 1000L) / latencyMs }
                // A non-success code is only logged, so its latency is still reported.
                if (!response.isSuccessful) {
                    Timber.w("Health probe returned ${response.code}")
                }
                NetworkDiagnostics(
                    latencyMs,
                    bandwidth,
                    lastSync
                )
            }
        } catch (error: Exception) {
            // Any exception, including one while reading the body, yields null latency and
            // bandwidth but keeps lastSync.
            Timber.e(error, "Failed to probe network diagnostics")
            NetworkDiagnostics(
                null,
                null,
                lastSync
            )
        }
    }
}
