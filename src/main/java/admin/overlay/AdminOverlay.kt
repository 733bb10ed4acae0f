/*
 * Draws a full-screen admin panel over playback from the view model's UI state and dismisses it
 * after a minute without input. Button clicks and key presses go through wrappers that stamp
 * lastInteraction and bump interactionCount. The count keys the idle watcher, so each bump cancels
 * the running wait and starts a new one. A DisposableEffect sets FLAG_SECURE on the hosting
 * activity's window while the overlay is composed. The helpers below render the state's nullable
 * parts as text lines, with placeholders such as N/A for missing values.
 */
package admin.overlay

import android.app.Activity
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.model.CreativeInfo
import app.model.DeviceStatus
import app.model.NetworkDiagnostics
import com.mitefen.tvplayer.presentation.admin.AdminOverlayViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Admin diagnostics over the playback screen: device status, current creative, network
 * diagnostics and event queue, with Refresh Playlist, Clear Cache and Exit. Keys and clicks count
 * as interactions; after 60 s without one the overlay calls [onDismiss]. The window is kept
 * secure (no screenshots or casting) while it shows.
 */
@Composable
fun AdminOverlay(onDismiss: () -> Unit, viewModel: AdminOverlayViewModel = viewModel()) {
    // Each new state the view model emits recomposes the whole overlay.
    val state by viewModel.uiState.collectAsState()
    // Starts at the time the overlay first composes, so the first timeout counts from opening.
    // remember keeps it across recompositions; without it every redraw would reset the clock.
    val lastInteraction = remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Only the change in value matters: it is the LaunchedEffect key, and a changed key cancels
    // the old watcher coroutine and launches a fresh one. Example: opened at 0 s, a press at 40 s
    // cancels the first watcher, and the new one checks at 100 s.
    val interactionCount = remember { mutableIntStateOf(0) }
    // Each interaction restarts the one-minute wait
    LaunchedEffect(interactionCount.intValue) { idleTimeoutWatcher(onDismiss, lastInteraction) }

    // The cast gives null when the view's context is not an Activity; the safe calls then skip the
    // flag steps.
    val window = (LocalView.current.context as? Activity)?.window
    DisposableEffect(window) {
        // Read before addFlags, so it reflects the window as it was before the overlay changed it.
        val wasSecure = window != null &&
            (window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // The last expression of a DisposableEffect block is its disposal result; it receives the
        // earlier flag state together with the window.
        SecureWindowEffect(wasSecure, window)
    }

    // The key handler and the two sync actions share the same two state holders as the exit
    // action. The sync actions are remembered per view model, so a different view model gets new
    // actions rather than ones bound to the old one.
    val keyHandler = remember { OverlayHandlers(lastInteraction, 0, interactionCount) }
    val refreshPlaylist = remember(viewModel) { OverlaySyncAction(viewModel, lastInteraction, interactionCount, 0) }
    val clearCache = remember(viewModel) { OverlaySyncAction(viewModel, lastInteraction, interactionCount, 1) }
    // Not remembered, so it is rebuilt on each recomposition and always wraps the onDismiss of the
    // latest composition.
    val exit = InteractionAction({ onDismiss() }, lastInteraction, interactionCount, 0)
    val focusRequester = remember { FocusRequester() }
    // Takes the focus so that D-pad keys reach the buttons and count as interactions
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // onPreviewKeyEvent sees every key before the focused button does, so D-pad presses count as
    // interactions; a true result from the handler stops the key there.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.85f))
            .onPreviewKeyEvent { keyHandler.invoke(it) as Boolean }
    ) {
        // verticalScroll lets the cards extend past the screen's height.
        Column(
            Modifier.padding(24.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Admin Overlay", color = Color.White, style = MaterialTheme.typography.headlineSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The focus requester is attached to this button, so the initial focus request
                // lands on Refresh Playlist.
                Button(onClick = { refreshPlaylist.invoke() }, Modifier.focusRequester(focusRequester)) { Text("Refresh Playlist") }
                Button(onClick = { clearCache.invoke() }) { Text("Clear Cache") }
                Button(onClick = { exit.invoke() }) { Text("Exit") }
            }
            // The loading line appears above the cards, which keep their previous values until the
            // new state arrives.
            if (state.isLoading) Text("Loading...", color = Color.White)
            // refreshDiagnostics sets actionMessage to null, while autoRefreshLoop leaves it as it
            // is.
            state.actionMessage?.let { Text(it, color = Color.White) }
            // Every card's content accepts null, so the cards render before the first load
            // completes.
            Card { StatusCard { DeviceStatusLines(state.deviceStatus) } }
            Card { StatusCard { CreativeLines(state.creativeInfo) } }
            Card { StatusCard { NetworkLines(state.networkDiagnostics) } }
            Card {
                StatusCard {
                    Text("Event Queue", fontWeight = FontWeight.Bold)
                    Text("Pending Events: ${state.pendingEventCount}")
                }
            }
        }
    }
}

@Composable
private fun StatusCard(content: @Composable ColumnScope.() -> Unit) {
    // Runs the caller's ColumnScope content, so every card has the same 16 dp inset and 6 dp gap.
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp), content = content)
}

@Composable
private fun DeviceStatusLines(status: DeviceStatus?) {
    // Null when either the status or its sync record is absent, and then every sync line shows
    // N/A.
    val sync = status?.lastPlaylistSync
    Text("Device Status", fontWeight = FontWeight.Bold)
    // Unknown until the first load
    Text("Network: " + when (status?.isOnline) { true -> "ONLINE"; false -> "OFFLINE"; null -> "UNKNOWN" })
    Text("Playlist Version: ${status?.playlistVersion ?: "N/A"}")
    // A missing status shows as 0 B rather than N/A, because the null cache size becomes 0.
    Text("Cache Size: " + formatBytes(status?.cacheSize ?: 0L))
    Text("Last Sync: " + formatTimestamp(status?.lastSyncTimestamp))
    Text("Stored Screen: ${sync?.storedScreenId ?: "N/A"}")
    Text("Requested Screen: ${sync?.requestedScreenId ?: "N/A"}")
    Text("Last Fetch HTTP: ${sync?.httpStatus ?: "N/A"}")
    Text("Last Playlist Source: ${sync?.source ?: "N/A"}")
    Text("Last Playlist Version: ${sync?.playlistVersion ?: "N/A"}")
    Text("Fetched Items: ${sync?.fetchedItemCount ?: "N/A"}")
    Text("Saved Items: ${sync?.savedItemCount ?: "N/A"}")
    Text("Last Playlist Status At: " + formatTimestamp(sync?.updatedAt))
    // A null error reads as None, not N/A.
    Text("Last Playlist Error: ${sync?.lastError ?: "None"}")
}

@Composable
private fun CreativeLines(creative: CreativeInfo?) {
    Text("Current Creative", fontWeight = FontWeight.Bold)
    Text("ID: ${creative?.creativeId ?: "N/A"}")
    Text("Name: ${creative?.creativeName ?: "N/A"}")
    Text("Campaign: ${creative?.campaignId ?: "N/A"}")
    Text("Type: ${creative?.creativeType ?: "N/A"}")
    // A duration of 15 shows as "15s"; a missing creative or duration shows N/A.
    Text("Duration: ${creative?.duration?.let { "${it}s" } ?: "N/A"}")
}

@Composable
private fun NetworkLines(diagnostics: NetworkDiagnostics?) {
    Text("Network Diagnostics", fontWeight = FontWeight.Bold)
    Text("API Latency: ${diagnostics?.apiLatency?.let { "${it}ms" } ?: "N/A"}")
    // Example: 2048 gives "2.0 KB/s".
    Text("Bandwidth Estimate: ${diagnostics?.bandwidthEstimate?.let { formatBytes(it) + "/s" } ?: "N/A"}")
    Text("Last Successful Sync: " + formatTimestamp(diagnostics?.lastSuccessfulSync))
}

/**
 * Picks the largest binary unit the value reaches and prints one decimal. Example: 1572864 is at
 * least 1 shl 20 but below 1 shl 30, so it prints as 1.5 MB. 1023 stays "1023 B", 1024 becomes
 * "1.0 KB", and negative values fall through to the bytes branch.
 */
private fun formatBytes(bytes: Long): String = when {
    // Locale.US keeps the decimal separator a dot whatever the device's language.
    bytes >= 1L shl 30 -> String.format(Locale.US, "%.1f GB", bytes / (1L shl 30).toDouble())
    bytes >= 1L shl 20 -> String.format(Locale.US, "%.1f MB", bytes / (1L shl 20).toDouble())
    bytes >= 1L shl 10 -> String.format(Locale.US, "%.1f KB", bytes / (1L shl 10).toDouble())
    else -> "$bytes B"
}

/**
 * Builds a new formatter on each call and uses the device's default time zone; null gives N/A.
 */
private fun formatTimestamp(millis: Long?): String =
    millis?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(it)) } ?: "N/A"
