package com.mitefen.tvplayer.data.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.mitefen.tvplayer.data.local.dao.CacheDao;
import com.mitefen.tvplayer.data.local.dao.ConfigDao;
import com.mitefen.tvplayer.data.local.dao.PlaylistDao;
import com.mitefen.tvplayer.data.local.dao.TelemetryDao;

import i3.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.telemetry.CacheDaoImpl;
import app.telemetry.ConfigDaoImpl;
import app.telemetry.PlaylistDaoImpl;
import app.telemetry.TelemetryDao_Impl;

import m3.b_2;
import m3.c_2;
import m3.e_2;

import n3.f_2;

import dbhelper.OpenHelperDelegate;

public final class PlayerDatabase_Impl extends PlayerDatabase {
    /**
     * Volatile is required by the double-checked locking in the DAO accessors. Without it, another
     * thread could see a DAO reference before its construction is visible.
     */
    private volatile CacheDao _cacheDao;
    private volatile ConfigDao _configDao;
    private volatile PlaylistDao _playlistDao;
    private volatile TelemetryDao _telemetryDao;

    @Override
    public e_2 createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new OpenHelperDelegate(this, 4, 1), "559033f04872a5d2acb7151be2e6aa25", "97ff9ad33403b4dfbbf4e5596c8e4fb8");
        Context context = databaseConfiguration.a;
        String name = databaseConfiguration.b;
        c_2 configuration = new c_2(context, name, roomOpenHelper, false, false);
        return databaseConfiguration.c.e(configuration);
    }

    @Override
    public List<a_2> getAutoMigrations(Map<Class<Object>, Object> map) {
        return new ArrayList<>();
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // These are the tables observed for change notifications. The list must name the same five
        // tables that clearAllTables empties, or changes to an unlisted table are not reported.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "playlists", "playlist_items", "cached_creatives", "telemetry_events", "device_config");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(PlaylistDao.class, Collections.emptyList());
        hashMap.put(CacheDao.class, Collections.emptyList());
        hashMap.put(TelemetryDao.class, Collections.emptyList());
        hashMap.put(ConfigDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        b_2 writableDatabase = ((f_2) super.getOpenHelper()).b();
        try {
            super.beginTransaction();
            // Foreign key checks are deferred to commit, so the delete order below cannot fail on
            // references between these tables.
            writableDatabase.j("PRAGMA defer_foreign_keys = TRUE");
            writableDatabase.j("DELETE FROM `playlists`");
            writableDatabase.j("DELETE FROM `playlist_items`");
            writableDatabase.j("DELETE FROM `cached_creatives`");
            writableDatabase.j("DELETE FROM `telemetry_events`");
            writableDatabase.j("DELETE FROM `device_config`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after a failed delete, and the transaction rolls back
            // unless setTransactionSuccessful was reached.
            super.endTransaction();
            // The checkpoint and VACUUM follow endTransaction because VACUUM cannot run inside an
            // open transaction.
            writableDatabase.Y("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.D()) {
                writableDatabase.j("VACUUM");
            }
        }
    }

    @Override
    public PlaylistDao playlistDao() {
        // Fast path without locking. The synchronized block rechecks, so only one DAO is ever
        // created.
        if (this._playlistDao != null) {
            return this._playlistDao;
        }
        synchronized(this) {
            if(this._playlistDao == null) {
                this._playlistDao = new PlaylistDaoImpl(this);
            }

            return this._playlistDao;
        }
    }

    @Override
    public CacheDao cacheDao() {
        if (this._cacheDao != null) {
            return this._cacheDao;
        }
        synchronized(this) {
            if(this._cacheDao == null) {
                this._cacheDao = new CacheDaoImpl(this);
            }

            return this._cacheDao;
        }
    }

    @Override
    public TelemetryDao telemetryDao() {
        if (this._telemetryDao != null) {
            return this._telemetryDao;
        }
        synchronized(this) {
            if(this._telemetryDao == null) {
                this._telemetryDao = new TelemetryDao_Impl(this);
            }

            return this._telemetryDao;
        }
    }

    @Override
    public ConfigDao configDao() {
        if (this._configDao != null) {
            return this._configDao;
        }
        synchronized(this) {
            if(this._configDao == null) {
                this._configDao = new ConfigDaoImpl(this);
            }

            return this._configDao;
        }
    }
}
