/*
 * Checks the four API responses before they are used. Each public validate method runs its checks
 * in one try block: the helpers and inline checks throw IllegalArgumentException at the first bad
 * field, and the catch turns that into a Result failure in its unboxed form. mapError then adds a
 * per-response prefix and wraps the cause in ApiResponseValidationException, while a passing
 * response comes back as the same object. ApiResponseValidator converts these values to
 * kotlin.Result, and the class keeps no state.
 */
package com.mitefen.tvplayer.data.remote;

import java.net.URI;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Each validate method returns either the response itself or a failure result. Errors raised while
 * checking are caught and returned rather than thrown.
 */
final class ApiResponseRules {
    public static final ApiResponseRules INSTANCE = new ApiResponseRules();

    /**
     * A failure's message is the prefix plus the cause's message, for example "Invalid config
     * response: screenId must not be blank". A success result passes through unchanged.
     */
    private final <T> Object mapError(Object result, String prefix) {
        // ResultBox.exceptionOrNull tells success from failure, and the original exception stays
        // attached as the cause. A cause without a message gives a text that ends in "null".
        Throwable e = ResultBox.exceptionOrNull(result);
        return e != null
                ? ResultKt.createFailure(new ApiResponseValidationException(prefix + ": " + e.getMessage(), e))
                : result;
    }

    /**
     * isBlank also counts whitespace, so "  " fails just like "", giving for example "screenId
     * must not be blank".
     */
    private final void requireNotBlank(String value, String fieldName) {
        if (StringsKt.isBlank(value)) {
            String message = fieldName + " must not be blank";
            throw new IllegalArgumentException(message.toString());
        }
    }

    private final void requireValidUrl(String url, String fieldName) {
        // Spaces are percent-encoded first so a URL like "clip one.mp4" still parses. Other
        // characters that are illegal in a URI still fail.
        String encoded = StringsKt.replace(url, " ", "%20", false);
        // parsed holds either the URI or a failure wrapping the parse error. Only the checked copy
        // is encoded; the response keeps its original URL, spaces included, because nothing is
        // written back.
        Object parsed;
        try {
            parsed = new URI(encoded);
        } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
        }
        if (ResultBox.exceptionOrNull(parsed) != null) {
            // The parser's own message is dropped here, and only the field name reaches the final
            // text.
            throw new IllegalArgumentException(fieldName + " must be a valid URI");
        }
        URI uri = (URI) parsed;
        // The scheme is compared case-insensitively, so "HTTPS" passes. A relative URI has no
        // scheme and is rejected.
        String scheme = uri.getScheme();
        // A scheme such as "FTP" lowercases to "ftp" and fails the next check. A null scheme stays
        // null and fails it too.
        String lowerScheme;
        if (scheme != null) {
            lowerScheme = scheme.toLowerCase(Locale.ROOT);
        } else {
            lowerScheme = null;
        }
        if (!Intrinsics.areEqual(lowerScheme, "http") && !Intrinsics.areEqual(lowerScheme, "https")) {
            String message = fieldName + " must use http/https";
            throw new IllegalArgumentException(message.toString());
        }
        // An opaque URI such as "http:clip.mp4" passes the scheme check but has no host, so it
        // fails here.
        String host = uri.getHost();
        if (host == null || StringsKt.isBlank(host)) {
            String message = fieldName + " must include host";
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * Checks run in order and stop at the first violation, so the message names only one field.
     */
    public final Object validateConfigResponse(ConfigResponse response) {
        // result starts as the response object itself, so when no check throws, mapError hands
        // back that same object.
        Object result = response;
        try {
            requireNotBlank(response.getScreenId(), "screenId");
            // The numeric limits are strict: 0 fails for every interval and for maxCacheSize,
            // while 1 passes.
            if (response.getConfig().getPlaylistSyncInterval() <= 0) {
                throw new IllegalArgumentException("config.playlistSyncInterval must be > 0".toString());
            }
            int eventBatchSize = response.getConfig().getEventBatchSize();
            // The accepted range is 1..100 inclusive, so 0 and 101 both fail.
            if (1 > eventBatchSize || eventBatchSize >= 101) {
                throw new IllegalArgumentException("config.eventBatchSize must be in 1..100".toString());
            }
            if (response.getConfig().getEventUploadInterval() <= 0) {
                throw new IllegalArgumentException("config.eventUploadInterval must be > 0".toString());
            }
            if (response.getConfig().getMaxCacheSize() <= 0L) {
                throw new IllegalArgumentException("config.maxCacheSize must be > 0".toString());
            }
            if (response.getConfig().getHeartbeatInterval() <= 0) {
                throw new IllegalArgumentException("config.heartbeatInterval must be > 0".toString());
            }
            String orientation = response.getConfig().getOrientation();
            // Orientation is optional. When present, it is matched case-insensitively, so
            // "Landscape" passes.
            if (orientation != null) {
                Set valid = SetsKt.setOf(new String[]{"landscape", "portrait", "auto"});
                // Locale.ROOT keeps the lowercasing independent of the device locale.
                String lowerOrientation = orientation.toLowerCase(Locale.ROOT);
                if (!valid.contains(lowerOrientation)) {
                    throw new IllegalArgumentException("config.orientation must be landscape, portrait, or auto"
                            .toString());
                }
            }
        } catch (Throwable e) {
            // For example, an eventBatchSize of 0 ends as "Invalid config response:
            // config.eventBatchSize must be in 1..100".
            result = ResultKt.createFailure(e);
        }
        return mapError(result, "Invalid config response");
    }

    /**
     * All four identifiers must be non-blank before the config values are checked.
     */
    public final Object validateDeviceRegistrationResponse(DeviceRegistrationResponse response) {
        // This follows the same flow as validateConfigResponse: the same object comes back on
        // success, and a failure gets the registration prefix.
        Object result = response;
        try {
            requireNotBlank(response.getDeviceId(), "deviceId");
            requireNotBlank(response.getScreenId(), "screenId");
            requireNotBlank(response.getApiKey(), "apiKey");
            requireNotBlank(response.getTenantId(), "tenantId");
            // These config limits are only reached once the four identifiers pass. Each must be
            // positive, so 0 or a negative value fails.
            if (response.getConfig().getSyncIntervalMinutes() <= 0) {
                throw new IllegalArgumentException("config.syncIntervalMinutes must be > 0".toString());
            }
            if (response.getConfig().getHeartbeatIntervalMinutes() <= 0) {
                throw new IllegalArgumentException("config.heartbeatIntervalMinutes must be > 0".toString());
            }
            if (response.getConfig().getCachePolicy().getMaxSizeGB() <= 0) {
                throw new IllegalArgumentException("config.cachePolicy.maxSizeGB must be > 0".toString());
            }
            if (response.getConfig().getCachePolicy().getRetentionDays() <= 0) {
                throw new IllegalArgumentException("config.cachePolicy.retentionDays must be > 0".toString());
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return mapError(result, "Invalid registration response");
    }

    public final Object validateEventBatchResponse(EventBatchResponse response) {
        Object result = response;
        try {
            // A count of zero is valid. Only negative counts are rejected.
            if (response.getReceived() < 0) {
                throw new IllegalArgumentException("received must be >= 0".toString());
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // A negative count ends as "Invalid telemetry upload response: received must be >= 0".
        return mapError(result, "Invalid telemetry upload response");
    }

    /**
     * Top-level fields are checked before any item, and items are checked in list order. An empty
     * items list passes, since the loop never runs.
     */
    public final Object validatePlaylistResponse(PlaylistResponse response) {
        Object result = response;
        try {
            requireNotBlank(response.getId(), "id");
            requireNotBlank(response.getTenantId(), "tenantId");
            requireNotBlank(response.getScreenId(), "screenId");
            requireNotBlank(response.getStatus(), "status");
            // version and validUntil must both be at least 1.
            if (response.getVersion() <= 0) {
                throw new IllegalArgumentException("version must be > 0".toString());
            }
            if (response.getValidUntil() <= 0) {
                throw new IllegalArgumentException("validUntil must be > 0".toString());
            }
            // The index counts items from 0, so messages read like "items[2].duration must be >
            // 0".
            Iterator<PlaylistItem> iterator = response.getItems().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                PlaylistItem item = iterator.next();
                // nextIndex is only stored at the end of the loop body, so every message inside it
                // uses the current item's index.
                int nextIndex = index + 1;
                // The index only goes negative if the int overflows after Integer.MAX_VALUE items.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // The blank check runs before URL parsing, so an empty URL gets the blank message
                // rather than the URI message.
                requireNotBlank(item.getCreativeId(), "items[" + index + "].creativeId");
                requireNotBlank(item.getCreativeUrl(), "items[" + index + "].creativeUrl");
                requireValidUrl(item.getCreativeUrl(), "items[" + index + "].creativeUrl");
                // Unlike orientation, creativeType is case-sensitive, so "Video" is rejected.
                if (!Intrinsics.areEqual(item.getCreativeType(), "video")
                        && !Intrinsics.areEqual(item.getCreativeType(), "image")) {
                    String message = "items[" + index + "].creativeType must be 'video' or 'image'";
                    throw new IllegalArgumentException(message.toString());
                }
                // A duration of 0 fails, and 1 is the smallest accepted value.
                if (item.getDuration() <= 0) {
                    String message = "items[" + index + "].duration must be > 0";
                    throw new IllegalArgumentException(message.toString());
                }
                // A checksum may be absent (null) but must not be empty or whitespace.
                if (item.getChecksum() != null && StringsKt.isBlank(item.getChecksum())) {
                    String message = "items[" + index + "].checksum must not be blank when present";
                    throw new IllegalArgumentException(message.toString());
                }
                // schedule and its daysOfWeek are both optional. A null at either level, or an
                // empty day list, skips the day check.
                Schedule schedule = item.getSchedule();
                if (schedule != null) {
                    Iterable<Integer> daysOfWeek = schedule.getDaysOfWeek();
                    if (daysOfWeek != null) {
                        for (Number day : daysOfWeek) {
                            int dayValue = day.intValue();
                            // Day values must be in 0..6. A value of 7 or any negative value is
                            // rejected.
                            if (dayValue < 0 || dayValue >= 7) {
                                // The first bad day stops the whole check, so later days and items
                                // are not examined.
                                String message = "items[" + index + "].schedule.daysOfWeek values must be within 0..6";
                                throw new IllegalArgumentException(message.toString());
                            }
                        }
                    }
                }
                index = nextIndex;
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return mapError(result, "Invalid playlist response");
    }

    /**
     * The constructor is private so that INSTANCE stays the only object.
     */
    private ApiResponseRules() {}
}
