/*
 * Room implementation of the player database over five tables. It builds the SQLite open helper
 * with the schema identity hashes, registers the tables with the invalidation tracker, and hands
 * out one lazily created instance per DAO type. clearAllTables empties every table in one
 * transaction and then compacts the file. The open-helper delegate reports back through
 * onOpenDatabase, which stores the open database and starts the tracker on it.
 */
package com.mitefen.tvplayer.data.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mitefen.tvplayer.data.local.dao.CacheDao;
import com.mitefen.tvplayer.data.local.dao.ConfigDao;
import com.mitefen.tvplayer.data.local.dao.PlaylistDao;
import com.mitefen.tvplayer.data.local.dao.TelemetryDao;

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

public final class PlayerDatabase_Impl extends PlayerDatabase {
    /**
     * Volatile because each DAO field is written under the lock but read without it in the fast
     * path.
     */
    private volatile CacheDao _cacheDao;
    private volatile ConfigDao _configDao;
    private volatile PlaylistDao _playlistDao;
    private volatile TelemetryDao _telemetryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // RoomOpenHelper compares the identity hashes stored in the database file against these
        // two strings when it opens the file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new OpenHelperDelegate(this, 4, 1), "559033f04872a5d2acb7151be2e6aa25", "97ff9ad33403b4dfbbf4e5596c8e4fb8");
        Context context = databaseConfiguration.context;
        String name = databaseConfiguration.name;
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, roomOpenHelper, false, false);
        // The factory from the configuration decides which SQLite implementation actually opens
        // the file.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so the list is always empty.
        return new ArrayList<>();
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // These names must match the tables the DAOs query, or observers would miss changes; the
        // empty maps mean there are no shadow tables or view dependencies.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "playlists", "playlist_items", "cached_creatives", "telemetry_events", "device_config");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, meaning none of them needs a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(PlaylistDao.class, Collections.emptyList());
        hashMap.put(CacheDao.class, Collections.emptyList());
        hashMap.put(TelemetryDao.class, Collections.emptyList());
        hashMap.put(ConfigDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Defers foreign key checks until commit, so the delete order between related tables
            // such as playlists and playlist_items cannot fail midway.
            writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            writableDatabase.execSQL("DELETE FROM `playlists`");
            writableDatabase.execSQL("DELETE FROM `playlist_items`");
            writableDatabase.execSQL("DELETE FROM `cached_creatives`");
            writableDatabase.execSQL("DELETE FROM `telemetry_events`");
            writableDatabase.execSQL("DELETE FROM `device_config`");
            super.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was not reached, ending the transaction rolls back every
            // delete.
            super.endTransaction();
            // Writes the write-ahead log back into the main file so the VACUUM below works on
            // complete data; this runs even after a failed transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when an enclosing
            // transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Called by the open-helper delegate once the database is open: RoomDatabase keeps the open
     * database and the invalidation tracker's setup to its subclasses.
     */
    public void onOpenDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public PlaylistDao playlistDao() {
        // Fast path without the lock once the instance exists.
        if (this._playlistDao != null) {
            return this._playlistDao;
        }
        synchronized(this) {
            // Checked again under the lock so two threads racing past the fast path create only
            // one instance.
            if(this._playlistDao == null) {
                this._playlistDao = new PlaylistDaoImpl(this);
            }

            return this._playlistDao;
        }
    }

    @Override
    public CacheDao cacheDao() {
        // Same double-checked creation as playlistDao.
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
        // Same double-checked creation as playlistDao.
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
        // Same double-checked creation as playlistDao.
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
