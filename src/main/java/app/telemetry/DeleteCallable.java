package app.telemetry;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one shared delete statement inside a transaction. owner must be a ConfigDaoImpl for kind 0
 * and a PlaylistDaoImpl for any other kind, or the cast throws ClassCastException.
 */
public final class DeleteCallable implements Callable {
    public final int kind;
    public final Object owner;

    public DeleteCallable(final int kind, final Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final Unit execute() {
        final Unit instance = Unit.INSTANCE;
        final int kind = this.kind;
        final Object owner = this.owner;
        // Kind 0 clears the device config, any other kind clears all playlists
        switch (kind) {
            case 0: {
                final ConfigDaoImpl configDaoImpl = (ConfigDaoImpl)owner;
                final SharedSQLiteStatement configDeleteStatement = configDaoImpl.configDeleteStatement;
                final SharedSQLiteStatement configDeleteStatement2 = configDaoImpl.configDeleteStatement;
                final SupportSQLiteStatement acquire = configDeleteStatement.acquire();
                try {
                    ((ConfigDaoImpl)owner).db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        ((ConfigDaoImpl)owner).db.setTransactionSuccessful();
                    }
                    finally {
                        ((ConfigDaoImpl)owner).db.endTransaction();
                    }
                }
                finally {
                    configDeleteStatement2.release(acquire);
                }
                return instance;
            }
            // Falls through to the playlist delete below.
            default: {}
        }
        final PlaylistDaoImpl playlistDaoImpl = (PlaylistDaoImpl)owner;
        final SharedSQLiteStatement deleteAllPlaylistsStatement = playlistDaoImpl.deleteAllPlaylistsStatement;
        final SharedSQLiteStatement deleteAllPlaylistsStatement2 = playlistDaoImpl.deleteAllPlaylistsStatement;
        final SupportSQLiteStatement acquire2 = deleteAllPlaylistsStatement.acquire();
        try {
            ((PlaylistDaoImpl)owner).database.beginTransaction();
            try {
                acquire2.executeUpdateDelete();
                ((PlaylistDaoImpl)owner).database.setTransactionSuccessful();
            }
            finally {
                ((PlaylistDaoImpl)owner).database.endTransaction();
            }
        }
        finally {
            // Released in finally so the shared statement is returned even if the delete throws.
            deleteAllPlaylistsStatement2.release(acquire2);
        }
        return instance;
    }

    @Override
    public final Object call() {
        // Both kinds run execute and return Unit.INSTANCE.
        final int kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                this.execute();
                return instance;
            }
            default: {
                this.execute();
                return instance;
            }
        }
    }
}
