package scheduling

/** The name PlaybackViewModel uses. */
typealias TelemetryBatches = app.work.TelemetryBatches
