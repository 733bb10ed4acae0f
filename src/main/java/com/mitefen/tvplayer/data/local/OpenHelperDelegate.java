/*
 * Gives RoomOpenHelper the schema of five tables: playlists, playlist_items, cached_creatives,
 * telemetry_events and device_config. createAllTables and dropAllTables express that schema as
 * SQL. onValidateSchema rebuilds the same schema as TableInfo objects and compares it with what
 * TableInfo.read finds on disk, so column names, types, nullability, primary keys, the foreign key
 * and the index must stay identical in both places. The private column and check helpers keep
 * validation to one call per column and one per table.
 */
package com.mitefen.tvplayer.data.local;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Creates, drops, opens and validates PlayerDatabase's schema for RoomOpenHelper. The identity
 * hashes in PlayerDatabase_Impl are those of exactly these tables.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * The owning database; only onOpen uses it, to pass the opened database on.
     */
    public final PlayerDatabase_Impl database;

    // The third argument picks nothing here.
    public OpenHelperDelegate(PlayerDatabase_Impl database, int version, int tag) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so running this against a database that already
        // holds some tables leaves those as they are and creates only the missing ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This column list must stay in step with the items map in onValidateSchema; any added,
        // removed or retyped column makes validation fail on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_items` (`id` TEXT NOT NULL, `playlistId` TEXT NOT NULL, `creativeId` TEXT NOT NULL, `campaignId` TEXT, `creativeName` TEXT NOT NULL, `creativeUrl` TEXT NOT NULL, `creativeType` TEXT NOT NULL, `duration` INTEGER NOT NULL, `checksum` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `scheduleStartTime` TEXT, `scheduleEndTime` TEXT, `scheduleDaysOfWeek` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`playlistId`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_playlist_items_playlistId` ON `playlist_items` (`playlistId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_creatives` (`creativeId` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `checksum` TEXT NOT NULL, `lastAccessed` INTEGER NOT NULL, `downloadedAt` INTEGER NOT NULL, PRIMARY KEY(`creativeId`))");
        // With AUTOINCREMENT, SQLite never reuses an id, even after rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `telemetry_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventType` TEXT NOT NULL, `campaignId` TEXT, `creativeId` TEXT, `playlistId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `duration` INTEGER, `errorType` TEXT, `errorMessage` TEXT, `uploaded` INTEGER NOT NULL)");
        // Booleans such as shouldReboot and shouldUpdate are stored as INTEGER, so validation
        // expects INTEGER for them as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_config` (`id` INTEGER NOT NULL, `cacheSizeLimit` INTEGER NOT NULL, `playlistRefreshInterval` INTEGER NOT NULL, `telemetryBatchSize` INTEGER NOT NULL, `telemetryBatchInterval` INTEGER NOT NULL, `heartbeatIntervalMinutes` INTEGER NOT NULL, `shouldReboot` INTEGER NOT NULL, `shouldUpdate` INTEGER NOT NULL, `orientation` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so a repeated create overwrites the
        // stored identity hash instead of adding another row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '559033f04872a5d2acb7151be2e6aa25')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // When foreign keys are enabled, dropping playlists first deletes its items through the
        // cascade before playlist_items itself is dropped.
        db.execSQL("DROP TABLE IF EXISTS `playlists`");
        db.execSQL("DROP TABLE IF EXISTS `playlist_items`");
        db.execSQL("DROP TABLE IF EXISTS `cached_creatives`");
        db.execSQL("DROP TABLE IF EXISTS `telemetry_events`");
        db.execSQL("DROP TABLE IF EXISTS `device_config`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // The builder adds no RoomDatabase.Callback, so there is no one to tell.
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // playlist_items rows go with their playlist only while foreign keys are on.
        db.execSQL("PRAGMA foreign_keys = ON");
        this.database.onOpenDatabase(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes the triggers Room uses to keep FTS tables in sync, so they cannot interfere with
        // migration statements.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Compares each table as found on disk with the table the entities describe; the first
     * mismatch fails the open with both shapes in the message.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Tables are checked in the order playlists, playlist_items, cached_creatives,
        // telemetry_events, device_config; a mismatch returns at once, so later tables are not
        // read.
        Map<String, TableInfo.Column> playlists = new HashMap<>();
        // The last argument is the primary key position: 1 marks the first (here the only) key
        // column, and 0 marks a column outside the key.
        playlists.put("id", column("id", "TEXT", true, 1));
        playlists.put("version", column("version", "INTEGER", true, 0));
        playlists.put("deviceId", column("deviceId", "TEXT", true, 0));
        playlists.put("updatedAt", column("updatedAt", "INTEGER", true, 0));
        playlists.put("createdAt", column("createdAt", "INTEGER", true, 0));
        // The empty sets declare that playlists has no foreign keys and no indices.
        RoomOpenHelper.ValidationResult result = check(db, new TableInfo("playlists", playlists, new HashSet<>(), new HashSet<>()));
        if (!result.isValid) {
            return result;
        }

        Map<String, TableInfo.Column> items = new HashMap<>();
        items.put("id", column("id", "TEXT", true, 1));
        items.put("playlistId", column("playlistId", "TEXT", true, 0));
        items.put("creativeId", column("creativeId", "TEXT", true, 0));
        // notNull false matches the columns created without NOT NULL: campaignId and the three
        // schedule columns.
        items.put("campaignId", column("campaignId", "TEXT", false, 0));
        items.put("creativeName", column("creativeName", "TEXT", true, 0));
        items.put("creativeUrl", column("creativeUrl", "TEXT", true, 0));
        items.put("creativeType", column("creativeType", "TEXT", true, 0));
        items.put("duration", column("duration", "INTEGER", true, 0));
        items.put("checksum", column("checksum", "TEXT", true, 0));
        items.put("orderIndex", column("orderIndex", "INTEGER", true, 0));
        items.put("scheduleStartTime", column("scheduleStartTime", "TEXT", false, 0));
        items.put("scheduleEndTime", column("scheduleEndTime", "TEXT", false, 0));
        items.put("scheduleDaysOfWeek", column("scheduleDaysOfWeek", "TEXT", false, 0));
        Set<TableInfo.ForeignKey> itemKeys = new HashSet<>();
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, and
        // then the local and referenced columns, matching the FOREIGN KEY clause in
        // createAllTables.
        itemKeys.add(new TableInfo.ForeignKey("playlists", "CASCADE", "NO ACTION", Collections.singletonList("playlistId"), Collections.singletonList("id")));
        Set<TableInfo.Index> itemIndices = new HashSet<>();
        // false marks the index non-unique, and the single ASC entry gives the sort order of its
        // one column, as in the CREATE INDEX statement.
        itemIndices.add(new TableInfo.Index("index_playlist_items_playlistId", false, Collections.singletonList("playlistId"), Collections.singletonList("ASC")));
        result = check(db, new TableInfo("playlist_items", items, itemKeys, itemIndices));
        if (!result.isValid) {
            return result;
        }

        Map<String, TableInfo.Column> creatives = new HashMap<>();
        creatives.put("creativeId", column("creativeId", "TEXT", true, 1));
        creatives.put("filePath", column("filePath", "TEXT", true, 0));
        creatives.put("fileSize", column("fileSize", "INTEGER", true, 0));
        creatives.put("checksum", column("checksum", "TEXT", true, 0));
        creatives.put("lastAccessed", column("lastAccessed", "INTEGER", true, 0));
        creatives.put("downloadedAt", column("downloadedAt", "INTEGER", true, 0));
        result = check(db, new TableInfo("cached_creatives", creatives, new HashSet<>(), new HashSet<>()));
        if (!result.isValid) {
            return result;
        }

        Map<String, TableInfo.Column> events = new HashMap<>();
        events.put("id", column("id", "INTEGER", true, 1));
        events.put("eventType", column("eventType", "TEXT", true, 0));
        events.put("campaignId", column("campaignId", "TEXT", false, 0));
        events.put("creativeId", column("creativeId", "TEXT", false, 0));
        events.put("playlistId", column("playlistId", "TEXT", true, 0));
        events.put("timestamp", column("timestamp", "INTEGER", true, 0));
        events.put("duration", column("duration", "INTEGER", false, 0));
        events.put("errorType", column("errorType", "TEXT", false, 0));
        events.put("errorMessage", column("errorMessage", "TEXT", false, 0));
        events.put("uploaded", column("uploaded", "INTEGER", true, 0));
        result = check(db, new TableInfo("telemetry_events", events, new HashSet<>(), new HashSet<>()));
        if (!result.isValid) {
            return result;
        }

        Map<String, TableInfo.Column> config = new HashMap<>();
        config.put("id", column("id", "INTEGER", true, 1));
        config.put("cacheSizeLimit", column("cacheSizeLimit", "INTEGER", true, 0));
        config.put("playlistRefreshInterval", column("playlistRefreshInterval", "INTEGER", true, 0));
        config.put("telemetryBatchSize", column("telemetryBatchSize", "INTEGER", true, 0));
        config.put("telemetryBatchInterval", column("telemetryBatchInterval", "INTEGER", true, 0));
        config.put("heartbeatIntervalMinutes", column("heartbeatIntervalMinutes", "INTEGER", true, 0));
        config.put("shouldReboot", column("shouldReboot", "INTEGER", true, 0));
        config.put("shouldUpdate", column("shouldUpdate", "INTEGER", true, 0));
        config.put("orientation", column("orientation", "TEXT", true, 0));
        config.put("updatedAt", column("updatedAt", "INTEGER", true, 0));
        // device_config is the last table, so its result is returned directly whether it passes or
        // fails.
        return check(db, new TableInfo("device_config", config, new HashSet<>(), new HashSet<>()));
    }

    private static TableInfo.Column column(String name, String type, boolean notNull, int primaryKeyPosition) {
        // The null default and CREATED_FROM_ENTITY describe an expectation taken from the entity,
        // with no column default declared.
        return new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY);
    }

    private static RoomOpenHelper.ValidationResult check(SupportSQLiteDatabase db, TableInfo expected) {
        // TableInfo.read returns the live table's columns, foreign keys and indices, and equals
        // then compares that with the expected shape.
        TableInfo found = TableInfo.read(db, expected.name);
        if (!expected.equals(found)) {
            // The message starts with the table name and a period, so the failure report names the
            // table that did not match.
            return new RoomOpenHelper.ValidationResult(false, expected.name + ".\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
