package app.telemetry;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class TelemetryEventUpdate implements Callable {
    public final CacheDaoImpl dao;
    public final long timestamp;
    public final String eventId;

    public TelemetryEventUpdate(CacheDaoImpl cacheDaoImpl, long j, String str) {
        this.dao = cacheDaoImpl;
        this.timestamp = j;
        this.eventId = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CacheDaoImpl cacheDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = cacheDaoImpl.deleteAdapter;
        RoomDatabase sqlDatabase = cacheDaoImpl.db;
        // Binding is positional: 1 is the timestamp and 2 is eventId, matching the placeholder
        // order in deleteAdapter's SQL.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.timestamp);
        statement.bindString(2, this.eventId);
        try {
            sqlDatabase.beginTransaction();
            try {
                // If execute() throws, setTransactionSuccessful is skipped and endTransaction ends
                // the transaction uncommitted.
                statement.executeUpdateDelete();
                sqlDatabase.setTransactionSuccessful();
            } finally {
                sqlDatabase.endTransaction();
            }
        } finally {
            // The statement from acquire() is passed to release() even when beginTransaction or execute()
            // throws.
            sharedStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
