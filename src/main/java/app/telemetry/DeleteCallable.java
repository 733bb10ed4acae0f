/*
 * Clears a whole target for whichever DAO owns it: the device config row for ConfigDaoImpl, or
 * deleteAllPlaylistsStatement's target for PlaylistDaoImpl. The owner is typed Object so one class
 * serves both DAOs, and kind decides which cast is made. Each path acquires the owner's shared
 * statement, runs it inside a transaction and releases it afterwards.
 */
package app.telemetry;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteCallable implements Callable {
    public final int kind;
    /**
     * Must be a ConfigDaoImpl when kind is 0 and a PlaylistDaoImpl otherwise, or the cast in
     * execute throws ClassCastException.
     */
    public final Object owner;

    public DeleteCallable(final int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final Unit execute() {
        // Kind 0 clears the device config, any other kind clears all playlists
        switch (this.kind) {
            case 0: {
                final ConfigDaoImpl configDaoImpl = (ConfigDaoImpl)this.owner;
                final SharedSQLiteStatement configDeleteStatement = configDaoImpl.configDeleteStatement;
                // Acquired outside the try, so the finally only releases a statement that was
                // actually obtained. The nested finally ends the transaction before the statement
                // is released.
                final SupportSQLiteStatement statement = configDeleteStatement.acquire();
                try {
                    configDaoImpl.db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // If executeUpdateDelete throws, this line is skipped and endTransaction
                        // rolls the delete back.
                        configDaoImpl.db.setTransactionSuccessful();
                    }
                    finally {
                        configDaoImpl.db.endTransaction();
                    }
                }
                finally {
                    configDeleteStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            // Any other kind leaves the switch here and continues into the playlist path below.
            default: {}
        }
        // Reached only for kinds other than 0. It mirrors the config path, using the playlist
        // DAO's database field and deleteAllPlaylistsStatement.
        final PlaylistDaoImpl playlistDaoImpl = (PlaylistDaoImpl)this.owner;
        final SharedSQLiteStatement deleteAllPlaylistsStatement = playlistDaoImpl.deleteAllPlaylistsStatement;
        final SupportSQLiteStatement statement = deleteAllPlaylistsStatement.acquire();
        try {
            playlistDaoImpl.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                playlistDaoImpl.database.setTransactionSuccessful();
            }
            finally {
                playlistDaoImpl.database.endTransaction();
            }
        }
        finally {
            deleteAllPlaylistsStatement.release(statement);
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
