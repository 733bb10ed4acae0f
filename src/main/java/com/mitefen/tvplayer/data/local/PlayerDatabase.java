package com.mitefen.tvplayer.data.local;

import androidx.room.RoomDatabase;

import com.mitefen.tvplayer.data.local.dao.CacheDao;
import com.mitefen.tvplayer.data.local.dao.ConfigDao;
import com.mitefen.tvplayer.data.local.dao.PlaylistDao;
import com.mitefen.tvplayer.data.local.dao.TelemetryDao;

/**
 * Room Database for TV Player persistence
 *
 * Stores:
 * - Playlists and playlist items
 * - Cached creatives
 * - Telemetry events
 * - Device configuration
 */
    public abstract class PlayerDatabase extends RoomDatabase {
    // ==================== DAOs ====================

    public abstract PlaylistDao playlistDao();

    /**
     * Each DAO accessor returns one lazily created instance per database object, reused on later
     * calls.
     */
    public abstract CacheDao cacheDao();

    public abstract TelemetryDao telemetryDao();

    public abstract ConfigDao configDao();
}
