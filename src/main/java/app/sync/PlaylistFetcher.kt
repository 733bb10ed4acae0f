/*
 * Fetches a screen's playlist from the remote API, validates it, maps it to the Playlist model and
 * records each attempt's outcome through repository.events. Each update carries the stored and
 * requested screen ids, the HTTP status or 0, a source label, the version and item count when
 * known, and an error text, which is null on success. Being offline or hitting a thrown exception
 * hands off to the repository's cache fallbacks. HTTP errors, schema failures and expired
 * playlists return failed Results.
 */
package app.sync

import timber.log.Timber
import app.model.Playlist
import app.model.PlaylistItem
import app.model.Schedule
import network.ConnectivityState.Online
import com.mitefen.tvplayer.data.remote.ApiResponseValidator
import kotlinx.coroutines.CancellationException

class PlaylistFetcher(
    private val repository: PlaylistRepositoryImpl,
    private val screenId: String,
) {
    suspend fun fetch(): Result<Playlist> {
        return try {
            Timber.d("Fetching playlist for screen: $screenId")

            // Runs before the connectivity check, so it happens on every attempt, including
            // offline ones and attempts that later throw.
            repository.events.clear(screenId)

            // Only an Online state counts; any other state from currentState takes the offline
            // branch without touching the network.
            val isOnline = repository.connectivity.currentState() is Online

            if (!isOnline) {
                Timber.w("Device offline while fetching playlist for screen $screenId")
                // Status 0 with source "offline" marks an attempt where no HTTP request was made,
                // so version and item count are null.
                repository.events.update(
                    repository.storedScreenId,
                    screenId,
                    0,
                    "offline",
                    null,
                    null,
                    "Device offline during playlist fetch",
                )
                // The offline case returns whatever the repository's cache fallback yields,
                // success or failure.
                return repository.fallbackToCache(screenId)
            }

            val httpResponse = repository.apiService.getPlaylist(screenId)

            if (httpResponse.isSuccessful) {
                // A 2xx response with no body fails outright; unlike the offline and exception
                // paths, it does not fall back to the cache.
                val dto = httpResponse.body() ?: run {
                    Timber.e("Playlist response body is null")
                    repository.events.update(
                        repository.storedScreenId,
                        screenId,
                        httpResponse.code(),
                        httpResponse.headers()["X-Source"],
                        null,
                        null,
                        "Playlist response body is null",
                    )
                    return Result.failure(ApiRequestException("Playlist response body is null"))
                }

                val validation = ApiResponseValidator.validatePlaylistResponse(dto)
                validation.exceptionOrNull()?.let { validationError ->
                    Timber.e(validationError, "Invalid playlist response schema")
                    // The unvalidated DTO's version and item count are still recorded, so the
                    // event shows what the server sent.
                    repository.events.update(
                        repository.storedScreenId,
                        screenId,
                        httpResponse.code(),
                        httpResponse.headers()["X-Source"],
                        dto.version,
                        dto.items.size,
                        "Invalid playlist response schema: ${validationError.message}",
                    )
                    return Result.failure(
                        ApiRequestException("Invalid playlist response from server.", validationError),
                    )
                }

                // This cannot throw, because a validation error has already returned above.
                val validated = validation.getOrThrow()
                // Integer division gives epoch seconds, the unit validUntil is compared in. For
                // example, validUntil 1700 against a current time of 1701 is expired, while equal
                // values still pass.
                val currentTime = System.currentTimeMillis() / 1000
                if (validated.validUntil < currentTime) {
                    Timber.w("Playlist has expired (validUntil: ${validated.validUntil}, current: $currentTime)")
                    repository.events.update(
                        repository.storedScreenId,
                        screenId,
                        httpResponse.code(),
                        httpResponse.headers()["X-Source"],
                        validated.version,
                        validated.items.size,
                        "Playlist expired at ${validated.validUntil}",
                    )
                    return Result.failure(
                        ApiRequestException("Playlist has expired (validUntil: ${validated.validUntil}, current: $currentTime)"),
                    )
                }

                // A source of "r2-fallback" is only logged; the playlist is still accepted and
                // recorded with that source.
                val source = httpResponse.headers()["X-Source"]
                if (source == "r2-fallback") {
                    Timber.w("Playlist fetched from R2 fallback for screen $screenId")
                }

                // The version header appears only in the log line; the event and the model take
                // the version from the validated body.
                val version = httpResponse.headers()["X-Playlist-Version"]
                Timber.i(
                    "Fetched playlist for requested=$screenId stored=${repository.storedScreenId} status=${httpResponse.code()} source=${source ?: "direct"} version=$version items=${validated.items.size}",
                )
                // Success writes a null error. A missing X-Source header is recorded as "direct",
                // whereas the failure branches pass the raw header value, which may be null.
                repository.events.update(
                    repository.storedScreenId,
                    screenId,
                    httpResponse.code(),
                    source ?: "direct",
                    validated.version,
                    validated.items.size,
                    null,
                )
                // Unlike the cached copy, tenant, screen id, status and validUntil come from the
                // server. The checksum and schedule pass through without the empty-string and
                // day-list conversions used when reading from storage.
                val playlist = Playlist(
                    validated.id,
                    validated.tenantId,
                    validated.screenId,
                    validated.status,
                    validated.version,
                    ArrayList(validated.items.map { item ->
                        PlaylistItem(
                            item.creativeId,
                            item.campaignId,
                            item.creativeUrl,
                            item.creativeType,
                            item.duration,
                            item.checksum,
                            item.schedule?.let { schedule ->
                                Schedule(
                                    schedule.startTime,
                                    schedule.endTime,
                                    schedule.daysOfWeek,
                                )
                            },
                        )
                    }),
                    validated.validUntil,
                )
                Timber.i(
                    "Successfully fetched playlist ${playlist.id} version ${playlist.version} with ${playlist.items.size} items",
                )
                Result.success(playlist)
            } else if (httpResponse.code() == 404) {
                Timber.w("Playlist not found for screen $screenId")
                repository.events.update(
                    repository.storedScreenId,
                    screenId,
                    httpResponse.code(),
                    httpResponse.headers()["X-Source"],
                    null,
                    null,
                    "Playlist not found for screen $screenId",
                )
                Result.failure(ApiRequestException("Playlist not found for screen $screenId"))
            } else if (httpResponse.code() == 401 || httpResponse.code() == 403) {
                Timber.e("Authentication failed for screen $screenId")
                repository.events.update(
                    repository.storedScreenId,
                    screenId,
                    httpResponse.code(),
                    httpResponse.headers()["X-Source"],
                    null,
                    null,
                    "Authentication failed for screen $screenId",
                )
                Result.failure(
                    ApiRequestException("Authentication failed. Please re-provision device."),
                )
            } else if (httpResponse.code() >= 500) {
                Timber.w("Server error (${httpResponse.code()}) while fetching playlist")
                repository.events.update(
                    repository.storedScreenId,
                    screenId,
                    httpResponse.code(),
                    httpResponse.headers()["X-Source"],
                    null,
                    null,
                    "Server error (${httpResponse.code()}) while fetching playlist",
                )
                Result.failure(
                    ApiRequestException("Server error (${httpResponse.code()}). Will retry with backoff."),
                )
            } else {
                // Remaining non-2xx codes, such as 400 or 429, get a generic message built from
                // the status code and reason phrase.
                val errorMessage =
                    "Failed to fetch playlist: ${httpResponse.code()} ${httpResponse.message()}"
                Timber.e(errorMessage)
                repository.events.update(
                    repository.storedScreenId,
                    screenId,
                    httpResponse.code(),
                    httpResponse.headers()["X-Source"],
                    null,
                    null,
                    errorMessage,
                )
                Result.failure(ApiRequestException(errorMessage))
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Timber.e(error, "Network error while fetching playlist, attempting cached fallback")
            // Status 0 with source "exception" marks a thrown error, whether from the request or
            // from a repository call above.
            repository.events.update(
                repository.storedScreenId,
                screenId,
                0,
                "exception",
                null,
                null,
                "Network error while fetching playlist: ${error.message}",
            )

            val logError = "Network error while fetching playlist: ${error.message}"
            // The method returns whatever useCachedPlaylist produces for this screen, given the
            // message and the original error.
            repository.useCachedPlaylist(screenId, logError, error)
        }
    }
}
