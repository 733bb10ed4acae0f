/*
 * Runs one database write as a Callable that returns Unit, choosing the work by kind. The
 * single-id delete reuses the DAO's shared statement. The list delete compiles a fresh IN
 * statement sized to the list. The default inserts playlist items through the insert adapter. Each
 * write runs between begin, mark-successful and end, so a failure rolls it back.
 */
package com.mitefen.tvplayer.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.telemetry.CacheDaoImpl;
import app.telemetry.PlaylistDaoImpl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * One write in its own transaction. Kind 1 deletes one cached creative by id, kind 2 a list of
 * them, and any other kind inserts playlist items; owner and arg follow the kind.
 */
public final class CreativeDeleteQuery implements Callable<Object> {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public CreativeDeleteQuery(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 1: {
                // owner is cast to the DAO type of its kind, so a kind that does not match its
                // owner fails here with ClassCastException.
                CacheDaoImpl dao = (CacheDaoImpl) this.owner;
                SupportSQLiteStatement statement = dao.deleteByIdStatement.acquire();
                statement.bindString(1, (String) this.arg);
                try {
                    runInTransaction(dao.db, statement);
                } finally {
                    // Released in finally, so the shared statement returns to the DAO even when
                    // the delete throws.
                    dao.deleteByIdStatement.release(statement);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CacheDaoImpl dao = (CacheDaoImpl) this.owner;
                List<?> ids = (List<?>) this.arg;
                StringBuilder sql = new StringBuilder("DELETE FROM cached_creatives WHERE creativeId IN (");
                // One placeholder per id: for example, three ids give IN (?,?,?), and the loop
                // below binds them at indexes 1 to 3.
                StringUtil.appendPlaceholders(sql, ids.size());
                sql.append(")");
                SupportSQLiteStatement statement = dao.db.compileStatement(sql.toString());
                int index = 1;
                for (Object id : ids) {
                    statement.bindString(index++, (String) id);
                }
                runInTransaction(dao.db, statement);
                return Unit.INSTANCE;
            }
            default: {
                PlaylistDaoImpl dao = (PlaylistDaoImpl) this.owner;
                dao.database.beginTransaction();
                try {
                    // All items are inserted within one transaction, so a failed insert leaves
                    // none of them stored.
                    dao.playlistItemInsertAdapter.insert((List<?>) this.arg);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }

    private static void runInTransaction(RoomDatabase db, SupportSQLiteStatement statement) {
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Reached only if the update did not throw; otherwise endTransaction rolls the write
            // back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
