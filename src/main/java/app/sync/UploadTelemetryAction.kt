/*
 * Sends one batch of pending telemetry events for a screen and reports how many the server
 * received. execute checks connectivity, reads up to the clamped batch limit of pending rows,
 * converts them to DeviceEvent objects, posts them and validates the reply before marking rows
 * uploaded, so rows stay pending after any failure before that point. HTTP 429 becomes a
 * RateLimitException carrying the retry delay and other errors become failed Results; coroutine
 * cancellation is rethrown.
 */
package app.sync

import network.ConnectivityState.Online
import timber.log.Timber
import com.mitefen.tvplayer.data.remote.ApiResponseValidator
import com.mitefen.tvplayer.data.remote.DeviceEvent
import com.mitefen.tvplayer.data.remote.EventBatchRequest
import com.mitefen.tvplayer.data.remote.EventType
import kotlinx.coroutines.CancellationException

/**
 * Uploads a batch of pending telemetry events when the device is online and marks them as uploaded.
 */
class UploadTelemetryAction(
    private val repository: TelemetryRepositoryImpl,
    private val batchLimit: Int,
    private val screenId: String
) {
    suspend fun execute(): Result<Int> {
        return try {
            // Being offline yields a failed Result before any row is read or changed.
            val isOnline = repository.connectivity.state() is Online
            if (!isOnline) {
                return Result.failure(
                    ApiException(
                        "Device is offline. Telemetry events remain queued for later upload.",
                        0
                    )
                )
            }

            // Clamp the batch size to 1..100, falling back to 50
            val effectiveLimit = batchLimit.coerceIn(1, 100).takeIf { it > 0 } ?: 50
            // A batchLimit of 500 reads at most 100 rows, and 0 or a negative value reads 1.
            val pendingEvents = repository.telemetryDao.getPendingEventsWithLimit(effectiveLimit)
            if (pendingEvents.isEmpty()) {
                return Result.success(0)
            }

            // Rows whose stored type name matches no EventType are left out of the request but
            // stay in pendingEvents.
            val deviceEvents = pendingEvents.mapNotNull { entity ->
                val eventType = try {
                    EventType.valueOf(entity.eventType)
                } catch (e: Exception) {
                    Timber.w("Skipping telemetry event with invalid type: ${entity.eventType}")
                    return@mapNotNull null
                }

                DeviceEvent(
                    type = eventType,
                    campaignId = entity.campaignId,
                    creativeId = entity.creativeId,
                    playlistId = entity.playlistId,
                    timestamp = entity.timestamp.toInt(),
                    duration = entity.duration,
                    errorType = entity.errorType,
                    errorMessage = entity.errorMessage
                )
            }

            val batchRequest = EventBatchRequest(events = deviceEvents)
            if (batchRequest.events.isEmpty()) {
                // When every row has an invalid type, the rows are deleted, since valueOf would
                // reject them again on every later run.
                repository.telemetryDao.deleteEvents(pendingEvents.map { it.id })
                return Result.success(0)
            }

            val response = repository.apiService.submitEvents(screenId, batchRequest)
            if (!response.isSuccessful) {
                // A Retry-After of "120" gives 120 seconds; a missing or non-numeric header falls
                // back to 60.
                if (response.code() == 429) {
                    val retryAfterSeconds = response.headers()["Retry-After"]
                        ?.toIntOrNull()
                        ?: 60
                    return Result.failure(
                        RateLimitException(retryAfterSeconds)
                    )
                }

                return Result.failure(
                    ValidationException(
                        "Telemetry upload failed with HTTP ${response.code()} ${response.message()}"
                    )
                )
            }

            val body = response.body()
                ?: return Result.failure(
                    ValidationException(
                        "Telemetry upload response body is null",
                        0
                    )
                )

            val validationResult = ApiResponseValidator.validateEventBatchResponse(body)
            validationResult
                .onFailure { error ->
                    return Result.failure(
                        ValidationException("Telemetry upload response validation failed: ${error.message}")
                    )
                }

            // Every fetched id is marked, including rows skipped for an invalid type, and only
            // after validation succeeds; the returned count is the server's received field, which
            // can differ from the number of rows marked.
            repository.telemetryDao.markEventsAsUploaded(pendingEvents.map { it.id })
            val validatedBody = validationResult.getOrThrow()
            val uploadedCount = validatedBody.received
            Timber.d("Uploaded $uploadedCount telemetry events for screen $screenId")
            Result.success(uploadedCount)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "Failed to upload telemetry events")
            Result.failure(e)
        }
    }
}
