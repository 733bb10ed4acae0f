/*
 * Builds Room insert statements for three entity types, chosen by one int kind set at
 * construction. createQuery gives the SQL, and bind fills its placeholders from one entity, so
 * each query's column list and the bind indexes must stay in the same order. The device_config and
 * telemetry_events binds reuse the static helpers in EntityUpdateAdapter, which bind columns 1 to
 * 10. The insert needs nothing more, while the update adds the key as parameter 11.
 */
package com.mitefen.tvplayer.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitefen.tvplayer.data.local.entity.CachedCreativeEntity;
import com.mitefen.tvplayer.data.local.entity.DeviceConfigEntity;
import com.mitefen.tvplayer.data.local.entity.TelemetryEventEntity;

/**
 * Insert adapter shared by three DAOs. The kind picks the table: 7 cached_creatives, 8
 * device_config (both replace a row with the same key), any other telemetry_events, where an id of
 * 0 becomes NULL so SQLite assigns the next one.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Both createQuery and bind read this value. If the entity passed in is of another class than
     * the kind expects, the cast in bind throws ClassCastException.
     */
    public final int kind;

    // owner is the DAO that holds this adapter.
    public EntityInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (this.kind) {
            case 7:
                return "INSERT OR REPLACE INTO `cached_creatives` (`creativeId`,`filePath`,`fileSize`,`checksum`,`lastAccessed`,`downloadedAt`) VALUES (?,?,?,?,?,?)";
            case 8:
                return "INSERT OR REPLACE INTO `device_config` (`id`,`cacheSizeLimit`,`playlistRefreshInterval`,`telemetryBatchSize`,`telemetryBatchInterval`,`heartbeatIntervalMinutes`,`shouldReboot`,`shouldUpdate`,`orientation`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            default:
                // A nonzero id that already exists makes OR ABORT fail the insert instead of
                // replacing the row.
                return "INSERT OR ABORT INTO `telemetry_events` (`id`,`eventType`,`campaignId`,`creativeId`,`playlistId`,`timestamp`,`duration`,`errorType`,`errorMessage`,`uploaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 7: {
                CachedCreativeEntity creative = (CachedCreativeEntity) entity;
                statement.bindString(1, creative.getCreativeId());
                statement.bindString(2, creative.getFilePath());
                statement.bindLong(3, creative.getFileSize());
                statement.bindString(4, creative.getChecksum());
                statement.bindLong(5, creative.getLastAccessed());
                statement.bindLong(6, creative.getDownloadedAt());
                return;
            }
            case 8:
                EntityUpdateAdapter.bindConfig(statement, (DeviceConfigEntity) entity);
                return;
            default:
                EntityUpdateAdapter.bindEvent(statement, (TelemetryEventEntity) entity);
        }
    }
}
