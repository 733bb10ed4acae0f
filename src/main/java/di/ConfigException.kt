package di

/** The Hilt worker annotation, under the name TelemetryUploadWorker uses. */
typealias ConfigException = androidx.hilt.work.HiltWorker
