/*
 * Runs one prepared Room query against the DAO's database on whatever thread invokes call, and
 * maps the cursor into one entity, a list of entities, an int, a nullable long or a boolean. The
 * kind passed in picks the read method in call and also the branch inside that method. Most
 * branches close the cursor and release the query as soon as they finish. For kinds 9 and 10 the
 * query stays acquired until finalize, so repeated call() invocations can reuse it. After
 * construction this object, not the caller, releases the RoomSQLiteQuery.
 */
package app.telemetry;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.mitefen.tvplayer.data.local.entity.CachedCreativeEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CachedCreativeQueryCallable implements Callable<Object> {
    // Selects which query shape this callable runs and whether it releases the query itself.
    public final int kind;
    /**
     * Only its db field is read, as the database every query runs against.
     */
    public final CacheDaoImpl dao;
    /**
     * Bound before construction. Depending on kind, either the read path or finalize releases it,
     * so nothing may use it after a releasing read has returned.
     */
    public final RoomSQLiteQuery query;

    public CachedCreativeQueryCallable(CacheDaoImpl dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Reached for kinds 0 and 1, and both branches are identical. Each of the six columns is
     * looked up by name once, so a result that lacks any of them throws from getColumnIndexOrThrow
     * before any row is read. Only the first row is mapped: extra rows are ignored and an empty
     * result returns null.
     */
    public final CachedCreativeEntity queryEntity() {
        switch (this.kind) {
            case 0:
                Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
                try {
                    int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeId");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                    int checksumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checksum");
                    int lastAccessedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastAccessed");
                    int downloadedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedAt");
                    CachedCreativeEntity cachedCreativeEntity = null;
                    if (cursor.moveToFirst()) {
                        // The constructor argument order is creativeId, filePath, fileSize,
                        // checksum, lastAccessed, downloadedAt, and each getString or getLong is
                        // matched to that order. Reordering the entity constructor has to be
                        // mirrored here and in every queryList branch.
                        cachedCreativeEntity = new CachedCreativeEntity(cursor.getString(creativeIdIndex), cursor.getString(filePathIndex), cursor.getLong(fileSizeIndex), cursor.getString(checksumIndex), cursor.getLong(lastAccessedIndex), cursor.getLong(downloadedAtIndex));
                    }
                    return cachedCreativeEntity;
                } finally {
                    // The cursor is closed and release() is called even when mapping a row throws.
                    cursor.close();
                    this.query.release();
                }
            // Kind 1 lands here and, like kind 0, releases the query in finally.
            default:
                Cursor cursor2 = DBUtil.query(this.dao.db, this.query, false, null);
                try {
                    int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "creativeId");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "filePath");
                    int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "fileSize");
                    int checksumIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "checksum");
                    int lastAccessedIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "lastAccessed");
                    int downloadedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "downloadedAt");
                    CachedCreativeEntity cachedCreativeEntity = null;
                    if (cursor2.moveToFirst()) {
                        cachedCreativeEntity = new CachedCreativeEntity(cursor2.getString(creativeIdIndex), cursor2.getString(filePathIndex), cursor2.getLong(fileSizeIndex), cursor2.getString(checksumIndex), cursor2.getLong(lastAccessedIndex), cursor2.getLong(downloadedAtIndex));
                    }
                    return cachedCreativeEntity;
                } finally {
                    cursor2.close();
                    this.query.release();
                }
        }
    }

    /**
     * An empty result gives 0, never null. Only kind 6 calls release() after reading. Every other kind
     * reaching here leaves that to finalize, which covers kind 10.
     */
    public final Integer queryInt() {
        switch (this.kind) {
            case 6:
                Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
                try {
                    // getInt(0) reads only the first column, so the query must put the number
                    // there. For example, a single row holding 3 gives 3, and an empty cursor
                    // gives 0.
                    Integer count = cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : 0;
                    // Closing the cursor and releasing the query are separate steps. Closing alone
                    // leaves the pooled query held.
                    cursor.close();
                    this.query.release();
                    return count;
                } catch (Throwable th) {
                    cursor.close();
                    this.query.release();
                    throw th;
                }
            default:
                // This is the kind 10 path. The cursor is closed on each call, but the query stays
                // bound, so the same instance can run it again.
                Cursor cursor2 = DBUtil.query(this.dao.db, this.query, false, null);
                try {
                    Integer count = cursor2.moveToFirst() ? Integer.valueOf(cursor2.getInt(0)) : 0;
                    cursor2.close();
                    return count;
                } catch (Throwable th) {
                    cursor2.close();
                    throw th;
                }
        }
    }

    /**
     * Returns null both for no row and for a NULL first column, e.g. an aggregate such as MAX over
     * no rows returns one NULL row. Kind 5 calls release() here; kind 9 relies on finalize.
     */
    public final Long queryLong() {
        switch (this.kind) {
            case 5:
                Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
                try {
                    // isNull is checked before getLong, so a NULL column comes back as null
                    // instead of being read as a number. For example, a single row holding 4096
                    // gives 4096L.
                    Long totalSize = (!cursor.moveToFirst() || cursor.isNull(0)) ? null : Long.valueOf(cursor.getLong(0));
                    cursor.close();
                    this.query.release();
                    return totalSize;
                } catch (Throwable th) {
                    cursor.close();
                    this.query.release();
                    throw th;
                }
            default:
                // This is the kind 9 path. The query stays acquired across calls, and finalize
                // releases it later.
                Cursor cursor2 = DBUtil.query(this.dao.db, this.query, false, null);
                try {
                    Long totalSize = (!cursor2.moveToFirst() || cursor2.isNull(0)) ? null : Long.valueOf(cursor2.getLong(0));
                    cursor2.close();
                    return totalSize;
                } catch (Throwable th) {
                    cursor2.close();
                    throw th;
                }
        }
    }

    /**
     * The kind set in the constructor decides both the read method and whether release() runs on the way
     * out. Adding a kind means updating call(), the read method and finalize together.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Mapping of kinds: 0 and 1 give one entity, 2 to 4 and 8 give lists, 5 and 9 give a
        // nullable long, 6 and every kind from 10 up give an int, and 7 gives a boolean read
        // inline.
        switch (this.kind) {
            case 0:
                return queryEntity();
            case 1:
                return queryEntity();
            case 2:
                return queryList();
            case 3:
                return queryList();
            case 4:
                return queryList();
            case 5:
                return queryLong();
            case 6:
                return queryInt();
            case 7:
                // Kind 7 reads the first column as an integer and returns true when it is nonzero.
                // For example, 1 gives true, while 0 or an empty result gives false. The finally
                // releases the query, so kind 7 needs nothing in finalize.
                Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
                try {
                    return Boolean.valueOf(cursor.moveToFirst() ? cursor.getInt(0) != 0 : false);
                } finally {
                    cursor.close();
                    this.query.release();
                }
            case 8:
                return queryList();
            case 9:
                return queryLong();
            // Any kind not listed, including 10, falls through to queryInt. That method releases
            // the query only for kind 6.
            default:
                return queryInt();
        }
    }

    // Kinds 9 and 10 run as flows and release their query only when collected.
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 9:
                // The garbage collector calls finalize at most once per instance, so this branch
                // releases the query a single time.
                this.query.release();
                return;
            case 10:
                this.query.release();
                return;
            // Kinds 0 to 8 already called release() in their read path, so only the default finalizer
            // runs here.
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Reached for kinds 2, 3, 4 and 8, with 8 reaching the default branch. All four branches are
     * identical and release the query in finally. Rows keep cursor order, so any ORDER BY in the
     * SQL carries through to the list. An empty result yields an empty list, never null.
     */
    public final ArrayList queryList() {
        switch (this.kind) {
            case 2:
                Cursor cursor = DBUtil.query(this.dao.db, this.query, false, null);
                try {
                    int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeId");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filePath");
                    int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileSize");
                    int checksumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checksum");
                    int lastAccessedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastAccessed");
                    int downloadedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadedAt");
                    // getCount is used only to presize the list; the loop below is what decides
                    // how many entities are added.
                    ArrayList creatives = new ArrayList(cursor.getCount());
                    // A fresh cursor sits before the first row, so moveToNext both advances to
                    // each row and ends the loop after the last one.
                    while (true) {
                        if (!cursor.moveToNext()) {
                            break;
                        }
                        creatives.add(new CachedCreativeEntity(cursor.getString(creativeIdIndex), cursor.getString(filePathIndex), cursor.getLong(fileSizeIndex), cursor.getString(checksumIndex), cursor.getLong(lastAccessedIndex), cursor.getLong(downloadedAtIndex)));
                    }
                    return creatives;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            case 3:
                Cursor cursor2 = DBUtil.query(this.dao.db, this.query, false, null);
                try {
                    int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "creativeId");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "filePath");
                    int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "fileSize");
                    int checksumIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "checksum");
                    int lastAccessedIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "lastAccessed");
                    int downloadedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "downloadedAt");
                    ArrayList creatives = new ArrayList(cursor2.getCount());
                    while (true) {
                        if (!cursor2.moveToNext()) {
                            break;
                        }
                        creatives.add(new CachedCreativeEntity(cursor2.getString(creativeIdIndex), cursor2.getString(filePathIndex), cursor2.getLong(fileSizeIndex), cursor2.getString(checksumIndex), cursor2.getLong(lastAccessedIndex), cursor2.getLong(downloadedAtIndex)));
                    }
                    return creatives;
                } finally {
                    cursor2.close();
                    this.query.release();
                }
            case 4:
                Cursor cursor3 = DBUtil.query(this.dao.db, this.query, false, null);
                try {
                    int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "creativeId");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "filePath");
                    int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "fileSize");
                    int checksumIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "checksum");
                    int lastAccessedIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "lastAccessed");
                    int downloadedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "downloadedAt");
                    ArrayList creatives = new ArrayList(cursor3.getCount());
                    while (true) {
                        if (!cursor3.moveToNext()) {
                            break;
                        }
                        creatives.add(new CachedCreativeEntity(cursor3.getString(creativeIdIndex), cursor3.getString(filePathIndex), cursor3.getLong(fileSizeIndex), cursor3.getString(checksumIndex), cursor3.getLong(lastAccessedIndex), cursor3.getLong(downloadedAtIndex)));
                    }
                    return creatives;
                } finally {
                    cursor3.close();
                    this.query.release();
                }
            // Kind 8 reaches this branch, and so would any other kind routed to queryList. This
            // branch releases the query, so a kind that must rerun its query cannot be sent here.
            default:
                Cursor cursor4 = DBUtil.query(this.dao.db, this.query, false, null);
                try {
                    int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "creativeId");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "filePath");
                    int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "fileSize");
                    int checksumIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "checksum");
                    int lastAccessedIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "lastAccessed");
                    int downloadedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "downloadedAt");
                    ArrayList creatives = new ArrayList(cursor4.getCount());
                    while (true) {
                        if (!cursor4.moveToNext()) {
                            break;
                        }
                        creatives.add(new CachedCreativeEntity(cursor4.getString(creativeIdIndex), cursor4.getString(filePathIndex), cursor4.getLong(fileSizeIndex), cursor4.getString(checksumIndex), cursor4.getLong(lastAccessedIndex), cursor4.getLong(downloadedAtIndex)));
                    }
                    return creatives;
                } finally {
                    cursor4.close();
                    this.query.release();
                }
        }
    }
}
