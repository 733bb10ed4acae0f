/*
 * Holds one of three fixed write statements over cached_creatives, chosen by kind: update
 * lastAccessed for one creativeId, delete one creativeId, or, for any other kind, delete every
 * row.
 */
package app.telemetry;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CachedCreativeSharedStatement extends SharedSQLiteStatement {
    // Picks the SQL statement returned by createQuery().
    public final int kind;

    public CachedCreativeSharedStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE cached_creatives SET lastAccessed = ? WHERE creativeId = ?";
            case 1:
                return "DELETE FROM cached_creatives WHERE creativeId = ?";
            default:
                return "DELETE FROM cached_creatives";
        }
    }
}
