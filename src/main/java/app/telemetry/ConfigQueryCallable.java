package app.telemetry;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.mitefen.tvplayer.data.local.entity.DeviceConfigEntity;

import java.util.concurrent.Callable;

/**
 * Runs one read on device_config. The kind picks the query shape: 0 backs observeConfig, 1 is an
 * EXISTS check, 2 reads the updatedAt timestamp, and any other kind reads the full row once.
 */
public final class ConfigQueryCallable implements Callable {
    public final ConfigDaoImpl dao;
    public final RoomSQLiteQuery statement;
    public final int kind;

    public ConfigQueryCallable(final ConfigDaoImpl configDaoImpl, final RoomSQLiteQuery roomSQLiteQuery, final int kind) {
        this.kind = kind;
        this.dao = configDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Maps the first row to a DeviceConfigEntity, or returns null when the query finds no row.
     */
    public final DeviceConfigEntity readConfig() {
        final RoomSQLiteQuery roomSQLiteQuery = this.statement;
        final ConfigDaoImpl configDaoImpl = this.dao;
        switch (this.kind) {
            default: {
                final Cursor query = DBUtil.query(configDaoImpl.db, roomSQLiteQuery, false, null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "cacheSizeLimit");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "playlistRefreshInterval");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "telemetryBatchSize");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "telemetryBatchInterval");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "heartbeatIntervalMinutes");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "shouldReboot");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "shouldUpdate");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "orientation");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    DeviceConfigEntity deviceConfigEntity;
                    if (query.moveToFirst()) {
                        // Arguments follow the DeviceConfigEntity constructor order. shouldReboot
                        // and shouldUpdate are stored as integers, and any nonzero value reads as
                        // true.
                        deviceConfigEntity = new DeviceConfigEntity(query.getInt(columnIndexOrThrow), query.getLong(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0, query.getString(columnIndexOrThrow9), query.getLong(columnIndexOrThrow10));
                    } else {
                        deviceConfigEntity = null;
                    }
                    return deviceConfigEntity;
                } finally {
                    // This is a one-shot read, so both the cursor and the statement are freed
                    // here.
                    query.close();
                    statement.release();
                }
            }
            case 0: {
                // Backs the observed flow; the statement is released in finalize()
                final Cursor query2 = DBUtil.query(configDaoImpl.db, roomSQLiteQuery, false, null);
                try {
                    final int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    final int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "cacheSizeLimit");
                    final int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "playlistRefreshInterval");
                    final int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "telemetryBatchSize");
                    final int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "telemetryBatchInterval");
                    final int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "heartbeatIntervalMinutes");
                    final int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "shouldReboot");
                    final int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "shouldUpdate");
                    final int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "orientation");
                    final int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "updatedAt");
                    DeviceConfigEntity deviceConfigEntity2;
                    if (query2.moveToFirst()) {
                        deviceConfigEntity2 = new DeviceConfigEntity(query2.getInt(columnIndexOrThrow11), query2.getLong(columnIndexOrThrow12), query2.getLong(columnIndexOrThrow13), query2.getInt(columnIndexOrThrow14), query2.getLong(columnIndexOrThrow15), query2.getInt(columnIndexOrThrow16), query2.getInt(columnIndexOrThrow17) != 0, query2.getInt(columnIndexOrThrow18) != 0, query2.getString(columnIndexOrThrow19), query2.getLong(columnIndexOrThrow20));
                    } else {
                        deviceConfigEntity2 = null;
                    }
                    return deviceConfigEntity2;
                } finally {
                    // Only the cursor closes here, because the same statement is run again each
                    // time the flow reruns.
                    query2.close();
                }
            }
        }
    }

    @Override
    public final Object call() {
        boolean exists = false;
        final RoomSQLiteQuery statement = this.statement;
        final ConfigDaoImpl owner = this.dao;
        switch (this.kind) {
            default: {
                return this.readConfig();
            }
            case 2: {
                final Cursor query = DBUtil.query(owner.db, statement, false, null);
                try {
                    Long value;
                    // Returns null when there is no row or updatedAt is NULL, so callers can tell
                    // a missing config from a zero timestamp.
                    if (query.moveToFirst() && !query.isNull(0)) {
                        value = query.getLong(0);
                    } else {
                        value = null;
                    }
                    return value;
                } finally {
                    query.close();
                    statement.release();
                }
            }
            case 1: {
                final Cursor query2 = DBUtil.query(owner.db, statement, false, null);
                try {
                    Boolean value2;
                    // No row gives false; otherwise any nonzero value counts as existing.
                    if (query2.moveToFirst()) {
                        if (query2.getInt(0) != 0) {
                            exists = true;
                        }
                        value2 = exists;
                    } else {
                        value2 = Boolean.FALSE;
                    }
                    return value2;
                } finally {
                    query2.close();
                    statement.release();
                }
            }
            // Kind 0 reaches readConfig just as the default does, and readConfig itself keeps the
            // statement open for that kind.
            case 0: {
                return this.readConfig();
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Only kind 0 still holds its statement at this point; every other kind released it after
        // its single read.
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
