/*
 * Runs one of the device_config reads prepared by ConfigDaoImpl and maps the cursor to that
 * method's return type. Kind 1 gives a Boolean and kind 2 a nullable Long. Kind 0, and any other
 * value (ConfigDaoImpl uses 3), build a DeviceConfigEntity or null through readConfig. Every path
 * closes its cursor. The one-shot kinds also release the pooled query at once, while kind 0 keeps
 * it so the same callable can run again for later emissions.
 */
package app.telemetry;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.mitefen.tvplayer.data.local.entity.DeviceConfigEntity;

import java.util.concurrent.Callable;

public final class ConfigQueryCallable implements Callable {
    public final ConfigDaoImpl dao;
    public final RoomSQLiteQuery statement;
    /**
     * Fixed per instance by ConfigDaoImpl: 0 for observeConfig, 1 for configExists, 2 for
     * getConfigUpdateTimestamp and 3 for getConfig.
     */
    public final int kind;

    public ConfigQueryCallable(final ConfigDaoImpl dao, final RoomSQLiteQuery statement, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Each column index is looked up by name, so the mapping does not depend on column order in
     * SELECT *. A missing column among the ten makes getColumnIndexOrThrow throw. Only the first
     * row is read, and an empty cursor yields null.
     */
    public final DeviceConfigEntity readConfig() {
        switch (this.kind) {
            default: {
                final Cursor cursor = DBUtil.query(this.dao.db, this.statement, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int cacheSizeLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cacheSizeLimit");
                    final int playlistRefreshIntervalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistRefreshInterval");
                    final int telemetryBatchSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telemetryBatchSize");
                    final int telemetryBatchIntervalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telemetryBatchInterval");
                    final int heartbeatIntervalMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heartbeatIntervalMinutes");
                    final int shouldRebootIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shouldReboot");
                    final int shouldUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shouldUpdate");
                    final int orientationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    DeviceConfigEntity deviceConfigEntity;
                    if (cursor.moveToFirst()) {
                        // shouldReboot and shouldUpdate are stored as integers, and any non-zero
                        // value maps to true. The arguments must stay in the order of the
                        // DeviceConfigEntity constructor.
                        deviceConfigEntity = new DeviceConfigEntity(cursor.getInt(idIndex), cursor.getLong(cacheSizeLimitIndex), cursor.getLong(playlistRefreshIntervalIndex), cursor.getInt(telemetryBatchSizeIndex), cursor.getLong(telemetryBatchIntervalIndex), cursor.getInt(heartbeatIntervalMinutesIndex), cursor.getInt(shouldRebootIndex) != 0, cursor.getInt(shouldUpdateIndex) != 0, cursor.getString(orientationIndex), cursor.getLong(updatedAtIndex));
                    } else {
                        deviceConfigEntity = null;
                    }
                    return deviceConfigEntity;
                } finally {
                    cursor.close();
                    // Releasing is correct here because a query passed to CoroutinesRoom.execute
                    // runs once. After this the query object is back in Room's pool and must not
                    // be used again.
                    statement.release();
                }
            }
            case 0: {
                // Backs the observed flow; the statement is released in finalize()
                final Cursor cursor = DBUtil.query(this.dao.db, this.statement, false, null);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int cacheSizeLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cacheSizeLimit");
                    final int playlistRefreshIntervalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistRefreshInterval");
                    final int telemetryBatchSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telemetryBatchSize");
                    final int telemetryBatchIntervalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "telemetryBatchInterval");
                    final int heartbeatIntervalMinutesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "heartbeatIntervalMinutes");
                    final int shouldRebootIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shouldReboot");
                    final int shouldUpdateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shouldUpdate");
                    final int orientationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orientation");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    DeviceConfigEntity deviceConfigEntity;
                    if (cursor.moveToFirst()) {
                        deviceConfigEntity = new DeviceConfigEntity(cursor.getInt(idIndex), cursor.getLong(cacheSizeLimitIndex), cursor.getLong(playlistRefreshIntervalIndex), cursor.getInt(telemetryBatchSizeIndex), cursor.getLong(telemetryBatchIntervalIndex), cursor.getInt(heartbeatIntervalMinutesIndex), cursor.getInt(shouldRebootIndex) != 0, cursor.getInt(shouldUpdateIndex) != 0, cursor.getString(orientationIndex), cursor.getLong(updatedAtIndex));
                    } else {
                        deviceConfigEntity = null;
                    }
                    return deviceConfigEntity;
                } finally {
                    // Only the cursor is closed, so the same query stays usable for the next run
                    // of the Flow.
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final Object call() {
        // Starts false, so a non-zero first column is the only way case 1 reports true.
        boolean exists = false;
        switch (this.kind) {
            default: {
                return this.readConfig();
            }
            case 2: {
                final Cursor cursor = DBUtil.query(this.dao.db, this.statement, false, null);
                try {
                    Long value;
                    // The isNull check keeps a NULL updatedAt from being read as a number. A
                    // missing row and a NULL column both give null.
                    if (cursor.moveToFirst() && !cursor.isNull(0)) {
                        value = cursor.getLong(0);
                    } else {
                        value = null;
                    }
                    return value;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            case 1: {
                final Cursor cursor = DBUtil.query(this.dao.db, this.statement, false, null);
                try {
                    Boolean value;
                    if (cursor.moveToFirst()) {
                        if (cursor.getInt(0) != 0) {
                            exists = true;
                        }
                        value = exists;
                    } else {
                        // EXISTS always returns a row, so this branch only covers an empty cursor.
                        value = Boolean.FALSE;
                    }
                    return value;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
            case 0: {
                return this.readConfig();
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            default: {
                super.finalize();
                return;
            }
            case 0:
                this.statement.release();
        }
    }
}
