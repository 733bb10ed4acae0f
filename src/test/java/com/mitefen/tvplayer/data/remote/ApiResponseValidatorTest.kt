/*
 * Tests ApiResponseValidator's four checks, each of which returns a Result. A valid response comes
 * back as the same instance. Each invalid field fails with one exact message naming the response
 * kind and the field's path. Every test starts from one valid fixture and breaks a single field
 * with data-class copy, and assertFails runs those copies as a table. Values on both sides of each
 * limit (0 and 101 against 1 and 100, empty and whitespace-only strings) pin down the accepted
 * ranges.
 */
package com.mitefen.tvplayer.data.remote

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiResponseValidatorTest {

    /** Each bad copy must fail with exactly the given message. */
    private fun <T> assertFails(check: (T) -> Result<T>, vararg cases: Pair<String, T>) {
        for ((message, response) in cases) {
            assertEquals(message, check(response).exceptionOrNull()?.message)
        }
    }

    /**
     * The orientation is given in mixed case and still passes below, so the orientation check
     * ignores case.
     */
    private val config = ConfigResponse("screen-1", ConfigJson(15, 50, 5, 524_288_000L, 10, orientation = "Landscape"))

    @Test
    fun configResponse() {
        // assertSame shows a valid response is returned unchanged, not rebuilt.
        assertSame(config, ApiResponseValidator.validateConfigResponse(config).getOrThrow())
        // 1 and 100 are the inclusive ends of the batch-size range, and a missing orientation is
        // accepted.
        for (ok in listOf(config.config.copy(eventBatchSize = 1), config.config.copy(eventBatchSize = 100), config.config.copy(orientation = null))) {
            assertTrue(ApiResponseValidator.validateConfigResponse(config.copy(config = ok)).isSuccess)
        }
        val failure = ApiResponseValidator.validateConfigResponse(config.copy(screenId = " ")).exceptionOrNull()
        // A failure is wrapped: ApiResponseValidationException carries the underlying
        // IllegalArgumentException as its cause.
        assertTrue(failure is ApiResponseValidationException && failure.cause is IllegalArgumentException)
        // Nested fields are reported with their path from the response root, such as
        // config.eventBatchSize.
        val p = "Invalid config response: config."
        assertFails(ApiResponseValidator::validateConfigResponse,
            "Invalid config response: screenId must not be blank" to config.copy(screenId = ""),
            "${p}playlistSyncInterval must be > 0" to config.copy(config = config.config.copy(playlistSyncInterval = 0)),
            "${p}eventBatchSize must be in 1..100" to config.copy(config = config.config.copy(eventBatchSize = 0)),
            "${p}eventBatchSize must be in 1..100" to config.copy(config = config.config.copy(eventBatchSize = 101)),
            "${p}eventUploadInterval must be > 0" to config.copy(config = config.config.copy(eventUploadInterval = -1)),
            "${p}maxCacheSize must be > 0" to config.copy(config = config.config.copy(maxCacheSize = 0L)),
            "${p}heartbeatInterval must be > 0" to config.copy(config = config.config.copy(heartbeatInterval = 0)),
            "${p}orientation must be landscape, portrait, or auto" to config.copy(config = config.config.copy(orientation = "sideways")),
        )
    }

    /**
     * A valid registration; every failing case below changes exactly one of its fields.
     */
    private val registration = DeviceRegistrationResponse("dev-1", "screen-1", "key-1", "tenant-1", DeviceConfig(15, 5, CachePolicy(2, 7)))

    @Test
    fun registrationResponse() {
        assertSame(registration, ApiResponseValidator.validateDeviceRegistrationResponse(registration).getOrThrow())
        val p = "Invalid registration response: "
        assertFails(ApiResponseValidator::validateDeviceRegistrationResponse,
            "${p}deviceId must not be blank" to registration.copy(deviceId = ""),
            "${p}screenId must not be blank" to registration.copy(screenId = " "),
            "${p}apiKey must not be blank" to registration.copy(apiKey = ""),
            "${p}tenantId must not be blank" to registration.copy(tenantId = "\t"),
            "${p}config.syncIntervalMinutes must be > 0" to registration.copy(config = registration.config.copy(syncIntervalMinutes = 0)),
            "${p}config.heartbeatIntervalMinutes must be > 0" to registration.copy(config = registration.config.copy(heartbeatIntervalMinutes = 0)),
            "${p}config.cachePolicy.maxSizeGB must be > 0" to registration.copy(config = registration.config.copy(cachePolicy = CachePolicy(0, 7))),
            "${p}config.cachePolicy.retentionDays must be > 0" to registration.copy(config = registration.config.copy(cachePolicy = CachePolicy(2, 0))),
        )
    }

    /**
     * The URL has an upper-case scheme and a space, yet the playlist built from it passes. So the
     * scheme check ignores case and the space does not make the URI invalid. A null checksum and
     * the days 0 and 6 are accepted too.
     */
    private val item = PlaylistItem("c-1", null, "HTTPS://cdn.example.com/clip one.mp4", "video", 30, null, Schedule("08:00", "18:00", listOf(0, 6)))
    /**
     * The first item is an image with a checksum and the second is the plain video item, so both
     * creative types and both checksum states are covered.
     */
    private val playlist = PlaylistResponse("pl-1", "tenant-1", "screen-1", "active", 3, listOf(item.copy(creativeType = "image", checksum = "abc"), item), 1_900_000_000)

    /**
     * Only the second item is broken, so every message below must carry index [1].
     */
    private fun withSecondItem(change: PlaylistItem) = playlist.copy(items = listOf(playlist.items[0], change))

    @Test
    fun playlistResponse() {
        assertSame(playlist, ApiResponseValidator.validatePlaylistResponse(playlist).getOrThrow())
        // An empty item list is still valid.
        assertTrue(ApiResponseValidator.validatePlaylistResponse(playlist.copy(items = emptyList())).isSuccess)
        val p = "Invalid playlist response: "
        val i = "${p}items[1]."
        assertFails(ApiResponseValidator::validatePlaylistResponse,
            "${p}id must not be blank" to playlist.copy(id = " "),
            "${p}status must not be blank" to playlist.copy(status = ""),
            "${p}version must be > 0" to playlist.copy(version = 0),
            "${p}validUntil must be > 0" to playlist.copy(validUntil = 0),
            "${i}creativeId must not be blank" to withSecondItem(item.copy(creativeId = "")),
            "${i}creativeUrl must not be blank" to withSecondItem(item.copy(creativeUrl = "")),
            "${i}creativeUrl must be a valid URI" to withSecondItem(item.copy(creativeUrl = "https://cdn.example.com/a|b")),
            "${i}creativeUrl must use http/https" to withSecondItem(item.copy(creativeUrl = "ftp://cdn.example.com/a.mp4")),
            "${i}creativeUrl must use http/https" to withSecondItem(item.copy(creativeUrl = "/media/a.mp4")),
            "${i}creativeUrl must include host" to withSecondItem(item.copy(creativeUrl = "https:///a.mp4")),
            "${i}creativeType must be 'video' or 'image'" to withSecondItem(item.copy(creativeType = "Video")),
            "${i}duration must be > 0" to withSecondItem(item.copy(duration = 0)),
            "${i}checksum must not be blank when present" to withSecondItem(item.copy(checksum = " ")),
            "${i}schedule.daysOfWeek values must be within 0..6" to withSecondItem(item.copy(schedule = Schedule(null, null, listOf(1, 7)))),
            "${i}schedule.daysOfWeek values must be within 0..6" to withSecondItem(item.copy(schedule = Schedule(null, null, listOf(-1)))),
        )
    }

    @Test
    fun eventBatchResponse() {
        // Zero received events is still a valid answer; only a negative count fails.
        val empty = EventBatchResponse(0)
        assertSame(empty, ApiResponseValidator.validateEventBatchResponse(empty).getOrThrow())
        assertEquals(
            "Invalid telemetry upload response: received must be >= 0",
            ApiResponseValidator.validateEventBatchResponse(EventBatchResponse(-1)).exceptionOrNull()?.message,
        )
    }
}
