/*
 * Stamps a playback telemetry event with the current time and hands it, with its playlist,
 * creative and session ids, to the telemetry repository.
 */
package app.playback

import com.mitefen.tvplayer.data.remote.EventType
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel

suspend fun PlaybackViewModel.trackEventCoroutine(
    eventType: EventType,
    playlistId: String,
    creativeId: String,
    sessionId: String,
    durationSeconds: Int?,
    errorMessage: String?,
    errorDetails: String?
) {
    // Integer division drops the milliseconds, so 12345678 ms becomes 12345 s.
    val timestamp = System.currentTimeMillis() / 1000 // Convert to seconds
    telemetryRepository.sendTelemetryEvent(
        eventType = eventType,
        playlistId = playlistId,
        creativeId = creativeId,
        sessionId = sessionId,
        timestamp = timestamp,
        durationSeconds = durationSeconds,
        errorMessage = errorMessage,
        errorDetails = errorDetails,

    )
}
