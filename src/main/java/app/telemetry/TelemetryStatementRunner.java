package app.telemetry;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

/**
 * Runs the statement from dao.lastAccessAdapter in its own transaction and returns Unit. Nothing
 * is bound before execute(). Both arms take identical paths, so kind does not change what runs.
 */
public final class TelemetryStatementRunner implements Callable {
    public final int kind;
    public final CacheDaoImpl dao;

    public TelemetryStatementRunner(CacheDaoImpl cacheDaoImpl, int i) {
        this.kind = i;
        this.dao = cacheDaoImpl;
    }

    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        CacheDaoImpl cacheDaoImpl = this.dao;
        switch (i) {
            case 0:
                SharedSQLiteStatement sharedStatement = cacheDaoImpl.lastAccessAdapter;
                RoomDatabase sqlDatabase = cacheDaoImpl.db;
                SupportSQLiteStatement statement = sharedStatement.acquire();
                try {
                    sqlDatabase.beginTransaction();
                    try {
                        // If execute() throws, setTransactionSuccessful is skipped, endTransaction
                        // still runs, and the exception propagates after the statement is passed
                        // to release().
                        statement.executeUpdateDelete();
                        sqlDatabase.setTransactionSuccessful();
                        return unit;
                    } finally {
                        sqlDatabase.endTransaction();
                    }
                } finally {
                    // Pairs with the acquire() call above and runs even when beginTransaction throws.
                    sharedStatement.release(statement);
                }
            default:
                SharedSQLiteStatement sharedStatement2 = cacheDaoImpl.lastAccessAdapter;
                RoomDatabase sqlDatabase2 = cacheDaoImpl.db;
                SupportSQLiteStatement statement2 = sharedStatement2.acquire();
                try {
                    sqlDatabase2.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        sqlDatabase2.setTransactionSuccessful();
                        return unit;
                    } finally {
                        sqlDatabase2.endTransaction();
                    }
                } finally {
                    sharedStatement2.release(statement2);
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
