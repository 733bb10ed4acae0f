package com.mitefen.tvplayer.data.remote;

import coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Paths are relative to the Retrofit base URL, and {id} is filled from the deviceId argument. Each
 * call returns a Retrofit Response, so a non-2xx status arrives as a value and not as an
 * exception.
 */
public interface ApiService {
    @POST("devices/register")
    Object registerDevice(@Body DeviceRegistrationRequest request,
            Continuation<? super Response<DeviceRegistrationResponse>> continuation);

    @GET("devices/{id}/config")
    Object getConfig(@Path("id") String deviceId, Continuation<? super Response<ConfigResponse>> continuation);

    @GET("devices/{id}/playlist")
    Object getPlaylist(@Path("id") String deviceId, Continuation<? super Response<PlaylistResponse>> continuation);

    @POST("devices/{id}/events")
    Object submitEvents(@Path("id") String deviceId, @Body EventBatchRequest request,
            Continuation<? super Response<EventBatchResponse>> continuation);

    @POST("devices/{id}/telemetry")
    Object submitTelemetry(@Path("id") String deviceId, @Body DeviceHealthRequest request,
            Continuation<? super Response<TelemetryAckResponse>> continuation);
}
