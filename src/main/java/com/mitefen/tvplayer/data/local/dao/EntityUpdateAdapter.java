/*
 * Builds Room update statements for three entity types, one kind per adapter. Each query sets
 * every column and finds the row by its key in the WHERE clause, so bind writes the columns in
 * query order and then binds the key again as the last parameter. bindConfig and bindEvent are
 * package-level so EntityInsertAdapter can bind the same ten columns for its inserts, and changing
 * their order changes both adapters. An entity whose key matches no row changes nothing.
 */
package com.mitefen.tvplayer.data.local.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitefen.tvplayer.data.local.entity.DeviceConfigEntity;
import com.mitefen.tvplayer.data.local.entity.PlaylistEntity;
import com.mitefen.tvplayer.data.local.entity.TelemetryEventEntity;

/**
 * Update adapter shared by three DAOs. The kind picks the table: 1 device_config, 2 playlists, any
 * other telemetry_events. Each rewrites the whole row found by its key, bound again last.
 */
public final class EntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    // owner is the DAO that holds this adapter.
    public EntityUpdateAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (this.kind) {
            case 1:
                return "UPDATE OR ABORT `device_config` SET `id` = ?,`cacheSizeLimit` = ?,`playlistRefreshInterval` = ?,`telemetryBatchSize` = ?,`telemetryBatchInterval` = ?,`heartbeatIntervalMinutes` = ?,`shouldReboot` = ?,`shouldUpdate` = ?,`orientation` = ?,`updatedAt` = ? WHERE `id` = ?";
            case 2:
                return "UPDATE OR ABORT `playlists` SET `id` = ?,`version` = ?,`deviceId` = ?,`updatedAt` = ?,`createdAt` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `telemetry_events` SET `id` = ?,`eventType` = ?,`campaignId` = ?,`creativeId` = ?,`playlistId` = ?,`timestamp` = ?,`duration` = ?,`errorType` = ?,`errorMessage` = ?,`uploaded` = ? WHERE `id` = ?";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // The kind picks the branch here exactly as it does in createQuery, so the last bound
        // index is always the one for the WHERE placeholder: 11 for the ten-column tables and 6
        // for playlists.
        switch (this.kind) {
            case 1: {
                DeviceConfigEntity config = (DeviceConfigEntity) entity;
                bindConfig(statement, config);
                // This binds the key for WHERE id = ?. For example, a config with id 1 sets
                // columns 1 to 10 and then binds 1 again at 11.
                statement.bindLong(11, config.getId());
                return;
            }
            case 2: {
                PlaylistEntity playlist = (PlaylistEntity) entity;
                statement.bindString(1, playlist.getId());
                statement.bindLong(2, playlist.getVersion());
                statement.bindString(3, playlist.getDeviceId());
                statement.bindLong(4, playlist.getUpdatedAt());
                statement.bindLong(5, playlist.getCreatedAt());
                // The playlist key is a string, bound at 6 for its WHERE clause; the SET list also
                // rewrites id with the same value.
                statement.bindString(6, playlist.getId());
                return;
            }
            default: {
                TelemetryEventEntity event = (TelemetryEventEntity) entity;
                bindEvent(statement, event);
                statement.bindLong(11, event.getId());
            }
        }
    }

    // Columns 1 to 10 of device_config, in table order.
    static void bindConfig(SupportSQLiteStatement statement, DeviceConfigEntity config) {
        statement.bindLong(1, config.getId());
        statement.bindLong(2, config.getCacheSizeLimit());
        statement.bindLong(3, config.getPlaylistRefreshInterval());
        statement.bindLong(4, config.getTelemetryBatchSize());
        statement.bindLong(5, config.getTelemetryBatchInterval());
        statement.bindLong(6, config.getHeartbeatIntervalMinutes());
        // Booleans are stored as integers, true as 1 and false as 0.
        statement.bindLong(7, config.getShouldReboot() ? 1 : 0);
        statement.bindLong(8, config.getShouldUpdate() ? 1 : 0);
        statement.bindString(9, config.getOrientation());
        statement.bindLong(10, config.getUpdatedAt());
    }

    // Columns 1 to 10 of telemetry_events, in table order; the nullable ones bind NULL.
    static void bindEvent(SupportSQLiteStatement statement, TelemetryEventEntity event) {
        // The id is bound as it is. Only the insert query turns 0 into NULL, while the update
        // matches 0 literally.
        statement.bindLong(1, event.getId());
        statement.bindString(2, event.getEventType());
        bindNullable(statement, 3, event.getCampaignId());
        bindNullable(statement, 4, event.getCreativeId());
        statement.bindString(5, event.getPlaylistId());
        statement.bindLong(6, event.getTimestamp());
        // Duration is an Int? and has no nullable helper, so its null check is written out here; a
        // value such as 30 is widened to a long.
        if (event.getDuration() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, event.getDuration());
        }
        bindNullable(statement, 8, event.getErrorType());
        bindNullable(statement, 9, event.getErrorMessage());
        statement.bindLong(10, event.getUploaded() ? 1 : 0);
    }

    /**
     * A null value becomes SQL NULL instead of reaching bindString.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
