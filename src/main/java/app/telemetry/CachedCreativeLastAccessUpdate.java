package app.telemetry;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

public final class CachedCreativeLastAccessUpdate implements Callable {
    public final CacheDaoImpl dao;
    public final long timestamp;
    public final String creativeId;

    public CachedCreativeLastAccessUpdate(CacheDaoImpl dao, long timestamp, String creativeId) {
        this.dao = dao;
        this.timestamp = timestamp;
        this.creativeId = creativeId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CacheDaoImpl cacheDaoImpl = this.dao;
        SharedSQLiteStatement sharedStatement = cacheDaoImpl.updateLastAccessedStatement;
        RoomDatabase sqlDatabase = cacheDaoImpl.db;
        // Binding is positional: 1 is the timestamp and 2 is creativeId, matching the placeholder
        // order in updateLastAccessedStatement's SQL.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        statement.bindLong(1, this.timestamp);
        statement.bindString(2, this.creativeId);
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
