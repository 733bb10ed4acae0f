/*
 * Declares Retrofit suspend endpoints for one device. Registration is the only call without a
 * device id in its path; config, playlist, event and health calls all sit under devices/{id}. Four
 * of the five response types have a matching check in ApiResponseValidator, while
 * TelemetryAckResponse has none.
 */
package com.mitefen.tvplayer.data.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Paths are relative to the Retrofit base URL, and {id} is filled from the deviceId argument. Each
 * call returns a Retrofit Response, so a non-2xx status arrives as a value and not as an
 * exception.
 */
interface ApiService {
    @POST("devices/register")
    suspend fun registerDevice(@Body request: DeviceRegistrationRequest): Response<DeviceRegistrationResponse>

    /**
     * Each GET sends only the id, with no request body.
     */
    @GET("devices/{id}/config")
    suspend fun getConfig(@Path("id") deviceId: String): Response<ConfigResponse>

    @GET("devices/{id}/playlist")
    suspend fun getPlaylist(@Path("id") deviceId: String): Response<PlaylistResponse>

    @POST("devices/{id}/events")
    suspend fun submitEvents(@Path("id") deviceId: String, @Body request: EventBatchRequest): Response<EventBatchResponse>

    // HealthUploadWorker passes the id by name as screenId.
    @POST("devices/{id}/telemetry")
    suspend fun submitTelemetry(@Path("id") screenId: String, @Body request: DeviceHealthRequest): Response<TelemetryAckResponse>
}
