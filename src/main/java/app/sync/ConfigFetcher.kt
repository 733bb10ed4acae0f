/*
 * Fetches the device's player config from the remote API, validates the body with
 * ApiResponseValidator and copies the validated fields into a PlayerConfig. A non-2xx status, a
 * null body, a validation error or a thrown exception each return a failed Result wrapping
 * ApiException instead of throwing.
 */
package app.sync

import app.model.Orientation
import app.model.PlayerConfig
import com.mitefen.tvplayer.data.remote.ApiResponseValidator

class ConfigFetcher(
    private val repository: ConfigRepositoryImpl,
    private val deviceId: String,
) {
    suspend fun fetch(): Result<PlayerConfig> {
        return try {
            val response = repository.apiService.getConfig(deviceId)
            if (!response.isSuccessful) {
                return Result.failure(
                    ApiException("Failed to fetch config: HTTP ${response.code()} ${response.message()}"),
                )
            }

            val body = response.body() ?: return Result.failure(
                ApiException("Config response body is null"),
            )

            val validation = ApiResponseValidator.validateConfigResponse(body)
            // A validation error returns early, so getOrThrow below always has a value.
            validation.exceptionOrNull()?.let { error ->
                return Result.failure(
                    ApiException("Invalid config response: ${error.message}", error),
                )
            }

            val validated = validation.getOrThrow()
            // Null reboot and update flags default to false, and the orientation string is
            // converted by Orientation.fromString.
            Result.success(
                PlayerConfig(
                    validated.config.playlistSyncInterval,
                    validated.config.eventBatchSize,
                    validated.config.eventUploadInterval,
                    validated.config.maxCacheSize,
                    validated.config.heartbeatInterval,
                    validated.config.shouldReboot ?: false,
                    validated.config.shouldUpdate ?: false,
                    Orientation.fromString(validated.config.orientation),
                ),
            )
        } catch (error: Exception) {
            // Exceptions from the request or the mapping keep their message and cause inside the
            // ApiException.
            Result.failure(
                ApiException("Failed to fetch config: ${error.message}", error),
            )
        }
    }
}
