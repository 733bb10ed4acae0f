package app.telemetry;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

/**
 * Runs the statement from dao.deleteAllStatement in its own transaction and returns Unit. Nothing
 * is bound before execute(). Both arms take identical paths, so kind does not change what runs.
 */
public final class CachedCreativeDeleteAllCallable implements Callable {
    public final int kind;
    public final CacheDaoImpl dao;

    public CachedCreativeDeleteAllCallable(CacheDaoImpl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    public final Unit execute() {
        CacheDaoImpl cacheDaoImpl = this.dao;
        switch (this.kind) {
            case 0:
                SharedSQLiteStatement sharedStatement = cacheDaoImpl.deleteAllStatement;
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
                        return Unit.INSTANCE;
                    } finally {
                        sqlDatabase.endTransaction();
                    }
                } finally {
                    // Pairs with the acquire() call above and runs even when beginTransaction throws.
                    sharedStatement.release(statement);
                }
            default:
                SharedSQLiteStatement sharedStatement2 = cacheDaoImpl.deleteAllStatement;
                RoomDatabase sqlDatabase2 = cacheDaoImpl.db;
                SupportSQLiteStatement statement2 = sharedStatement2.acquire();
                try {
                    sqlDatabase2.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        sqlDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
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
        switch (this.kind) {
            case 0:
                execute();
                return Unit.INSTANCE;
            default:
                execute();
                return Unit.INSTANCE;
        }
    }
}
