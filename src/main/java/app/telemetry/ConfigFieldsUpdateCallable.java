/*
 * Writes five device_config columns of row 1. It binds the stored values into the DAO's shared
 * UPDATE statement and runs it inside its own transaction. The statement is handed back for reuse
 * whether or not the update threw.
 */
package app.telemetry;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ConfigFieldsUpdateCallable implements Callable {
    public final ConfigDaoImpl dao;
    public final long cacheSizeLimit;
    public final long playlistRefreshInterval;
    public final int telemetryBatchSize;
    public final long telemetryBatchInterval;
    public final long updatedAt;

    public ConfigFieldsUpdateCallable(
        final ConfigDaoImpl dao,
        final long cacheSizeLimit,
        final long playlistRefreshInterval,
        final int telemetryBatchSize,
        final long telemetryBatchInterval,
        final long updatedAt
    ) {
        this.dao = dao;
        this.cacheSizeLimit = cacheSizeLimit;
        this.playlistRefreshInterval = playlistRefreshInterval;
        this.telemetryBatchSize = telemetryBatchSize;
        this.telemetryBatchInterval = telemetryBatchInterval;
        this.updatedAt = updatedAt;
    }

    @Override
    public Object call() {
        final SupportSQLiteStatement statement = dao.configUpsertStatement.acquire();
        final RoomDatabase db = dao.db;
        // Indexes 1 to 5 follow the SET order in ConfigStatement kind 0, so reordering either side
        // would write values into the wrong columns. telemetryBatchSize is widened from int to
        // long for bindLong.
        statement.bindLong(1, cacheSizeLimit);
        statement.bindLong(2, playlistRefreshInterval);
        statement.bindLong(3, telemetryBatchSize);
        statement.bindLong(4, telemetryBatchInterval);
        statement.bindLong(5, updatedAt);
        try {
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // endTransaction commits only if this line was reached. An exception from
                // executeUpdateDelete skips it, and the update is rolled back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            this.dao.configUpsertStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
