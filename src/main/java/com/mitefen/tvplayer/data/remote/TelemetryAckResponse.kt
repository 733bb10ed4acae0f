/*
 * A single-flag reply whose ok value reports the outcome of a telemetry call.
 */
package com.mitefen.tvplayer.data.remote

data class TelemetryAckResponse(
    val ok: Boolean
)
