/*
 * Supplies Room with the SQL and parameter binding for removing or rewriting one cached_creatives
 * row taken from a CachedCreativeEntity. The kind fixed at construction selects the statement in
 * createQuery. k receives an untyped object, casts it and forwards it to bind, which fills the
 * placeholders of that same statement. createQuery and bind both switch on the same kind, which
 * keeps the bound positions matched to the SQL.
 */
package app.telemetry;

import com.mitefen.tvplayer.data.local.entity.CachedCreativeEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CachedCreativeDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<CachedCreativeEntity> {
    // 0 deletes by creativeId, any other value updates the whole row.
    public final int kind;

    public CachedCreativeDeletionOrUpdateAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `cached_creatives` WHERE `creativeId` = ?";
            default:
                // UPDATE OR ABORT stops the statement on a constraint conflict. Positions 1 and 7
                // take the same id, so the key column is rewritten to its current value and only
                // the other five columns really change.
                return "UPDATE OR ABORT `cached_creatives` SET `creativeId` = ?,`filePath` = ?,`fileSize` = ?,`checksum` = ?,`lastAccessed` = ?,`downloadedAt` = ? WHERE `creativeId` = ?";
        }
    }

    /**
     * Both branches do the same thing. The cast throws ClassCastException when obj is not a
     * CachedCreativeEntity, and it does so before any position is bound.
     */
    public final void k(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bind(supportSQLiteStatement, (CachedCreativeEntity) obj);
                return;
            default:
                bind(supportSQLiteStatement, (CachedCreativeEntity) obj);
                return;
        }
    }

    /**
     * Bind positions follow the ? order in createQuery(). Delete binds only position 1. Update binds seven,
     * and position 7 repeats the key for the WHERE clause.
     */
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CachedCreativeEntity cachedCreativeEntity) {
        switch (this.kind) {
            case 0:
                supportSQLiteStatement.bindString(1, cachedCreativeEntity.getCreativeId());
                return;
            default:
                supportSQLiteStatement.bindString(1, cachedCreativeEntity.getCreativeId());
                supportSQLiteStatement.bindString(2, cachedCreativeEntity.getFilePath());
                supportSQLiteStatement.bindLong(3, cachedCreativeEntity.getFileSize());
                supportSQLiteStatement.bindString(4, cachedCreativeEntity.getChecksum());
                supportSQLiteStatement.bindLong(5, cachedCreativeEntity.getLastAccessed());
                supportSQLiteStatement.bindLong(6, cachedCreativeEntity.getDownloadedAt());
                supportSQLiteStatement.bindString(7, cachedCreativeEntity.getCreativeId());
                return;
        }
    }
}
