/*
 * The four methods differ only in which rule they call, and all conversion happens in result.
 */
package com.mitefen.tvplayer.data.remote

/**
 * The checks live in ApiResponseRules, which returns a Result in its unboxed form; this object
 * hands each one back to Kotlin as a Result.
 */
object ApiResponseValidator {
    fun validateConfigResponse(response: ConfigResponse): Result<ConfigResponse> =
        result(ApiResponseRules.INSTANCE.validateConfigResponse(response))

    fun validateDeviceRegistrationResponse(response: DeviceRegistrationResponse): Result<DeviceRegistrationResponse> =
        result(ApiResponseRules.INSTANCE.validateDeviceRegistrationResponse(response))

    fun validateEventBatchResponse(response: EventBatchResponse): Result<EventBatchResponse> =
        result(ApiResponseRules.INSTANCE.validateEventBatchResponse(response))

    fun validatePlaylistResponse(response: PlaylistResponse): Result<PlaylistResponse> =
        result(ApiResponseRules.INSTANCE.validatePlaylistResponse(response))

    /**
     * A value carrying an exception from ResultBox becomes Result.failure. Any other value is the
     * response the rule returned unchanged, so casting it to T holds.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> result(value: Any?): Result<T> =
        ResultBox.exceptionOrNull(value)?.let { Result.failure(it) } ?: Result.success(value as T)
}
