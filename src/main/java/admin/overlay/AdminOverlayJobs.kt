/*
 * Holds the suspend jobs behind the overlay's Refresh Playlist and Clear Cache buttons, each
 * calling one function with the view model. It also holds the snapshot type that loadDiagnostics
 * fills, and a copy helper for the Java state class in which any argument left out keeps its
 * current value.
 */
package admin.overlay

import app.model.CreativeInfo
import app.model.DeviceStatus
import app.model.NetworkDiagnostics
import com.mitefen.tvplayer.presentation.admin.AdminOverlayViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The Refresh Playlist button's job, launched in the view model's scope. */
class AdminRefreshJob(
    private val viewModel: AdminOverlayViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The result of requestPlaylistRefresh, and any exception it throws, pass straight back to the
     * coroutine running this job.
     */
    override suspend fun invoke(scope: CoroutineScope) = requestPlaylistRefresh(viewModel)
}

/** The Clear Cache button's job, launched in the view model's scope. */
class AdminClearJob(
    private val viewModel: AdminOverlayViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes on the outcome of clearCacheAction in the same way.
     */
    override suspend fun invoke(scope: CoroutineScope) = clearCacheAction(viewModel)
}

/** One load of the four diagnostics. */
data class DiagnosticsSnapshot(
    val deviceStatus: DeviceStatus,
    val creativeInfo: CreativeInfo?,
    val networkDiagnostics: NetworkDiagnostics,
    val pendingEventCount: Int,
)

/** Named-argument copy of the Java state class, as its Kotlin callers use it. */
fun AdminOverlayUiState.copy(
    isLoading: Boolean = this.isLoading,
    deviceStatus: DeviceStatus? = this.deviceStatus,
    creativeInfo: CreativeInfo? = this.creativeInfo,
    networkDiagnostics: NetworkDiagnostics? = this.networkDiagnostics,
    pendingEventCount: Int = this.pendingEventCount,
    actionMessage: String? = this.actionMessage,
) = AdminOverlayUiState(isLoading, deviceStatus, creativeInfo, networkDiagnostics, pendingEventCount, actionMessage)
