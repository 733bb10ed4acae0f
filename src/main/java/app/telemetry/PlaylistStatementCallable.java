/*
 * Runs one of PlaylistDaoImpl's two id-bound shared statements inside a transaction. Kind 0 uses
 * deletePlaylistStatement and any other kind uses deletePlaylistsByDeviceStatement, with this.id
 * bound to parameter 1 in both cases. The statement is released after the transaction ends,
 * whether executeUpdateDelete succeeded or threw.
 */
package app.telemetry;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PlaylistStatementCallable implements Callable {
    public final int kind;
    public final PlaylistDaoImpl dao;
    /**
     * Bound as the first parameter of whichever statement kind selects. The same string serves
     * both statements.
     */
    public final String id;

    public PlaylistStatementCallable(final PlaylistDaoImpl dao, final String id, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.id = id;
    }

    public final Unit execute() {
        final PlaylistDaoImpl playlistDaoImpl = this.dao;
        switch (this.kind) {
            case 0: {
                final SharedSQLiteStatement deletePlaylistStatement = playlistDaoImpl.deletePlaylistStatement;
                final RoomDatabase database = playlistDaoImpl.database;
                final SupportSQLiteStatement statement = deletePlaylistStatement.acquire();
                // Binding happens right after acquire and before the transaction starts. The outer
                // finally still releases the statement if anything later throws.
                statement.bindString(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Success is marked only after executeUpdateDelete returns, so a failing
                        // statement is rolled back when endTransaction runs.
                        database.setTransactionSuccessful();
                    }
                    finally {
                        database.endTransaction();
                    }
                }
                finally {
                    // Releasing lets PlaylistDaoImpl reuse the compiled statement. It runs after
                    // endTransaction because the transaction's finally is nested inside this one.
                    deletePlaylistStatement.release(statement);
                }
                // Without this break, kind 0 would fall into the default branch and run the second
                // statement as well.
                break;
            }
            default: {
                final SharedSQLiteStatement deletePlaylistsByDeviceStatement = playlistDaoImpl.deletePlaylistsByDeviceStatement;
                final RoomDatabase database = playlistDaoImpl.database;
                final SupportSQLiteStatement statement = deletePlaylistsByDeviceStatement.acquire();
                statement.bindString(1, this.id);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    }
                    finally {
                        database.endTransaction();
                    }
                }
                finally {
                    deletePlaylistsByDeviceStatement.release(statement);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object call() {
        // Both kinds run execute and return Unit.
        switch (this.kind) {
            case 0: {
                this.execute();
                return Unit.INSTANCE;
            }
            default: {
                this.execute();
                return Unit.INSTANCE;
            }
        }
    }
}
