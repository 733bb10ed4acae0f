package app.telemetry;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.mitefen.tvplayer.data.local.entity.CachedCreativeEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * One class serves several cached_creatives queries, and call() picks the result shape by kind.
 * Kinds 0 and 1 give one entity or null. Kinds 2 to 4 and 8 give a list. Kinds 5 and 9 give a Long
 * or null. Kind 7 gives a Boolean. Kind 6 and any kind above 9 give an Integer.
 */
public final class CachedCreativeQueryCallable implements Callable<Object> {
    // Selects which query shape this callable runs and whether it releases the query itself.
    public final int kind;
    public final CacheDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CachedCreativeQueryCallable(CacheDaoImpl cacheDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = cacheDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Reads only the first row. An empty result gives null and extra rows are ignored. Both
     * branches map the six columns in constructor order: creativeId, filePath, fileSize, checksum,
     * lastAccessed, downloadedAt.
     */
    public final CachedCreativeEntity queryEntity() {
        switch (this.kind) {
            case 0:
                Cursor columnIndexOrThrow = DBUtil.query(this.dao.__db, this.query, false, null);
                try {
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "creativeId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "filePath");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "fileSize");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "checksum");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "lastAccessed");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "downloadedAt");
                    CachedCreativeEntity cachedCreativeEntity = null;
                    if (columnIndexOrThrow.moveToFirst()) {
                        cachedCreativeEntity = new CachedCreativeEntity(columnIndexOrThrow.getString(columnIndexOrThrow2), columnIndexOrThrow.getString(columnIndexOrThrow3), columnIndexOrThrow.getLong(columnIndexOrThrow4), columnIndexOrThrow.getString(columnIndexOrThrow5), columnIndexOrThrow.getLong(columnIndexOrThrow6), columnIndexOrThrow.getLong(columnIndexOrThrow7));
                    }
                    return cachedCreativeEntity;
                } finally {
                    // The cursor is closed and release() is called even when mapping a row throws.
                    columnIndexOrThrow.close();
                    this.query.release();
                }
            default:
                Cursor columnIndexOrThrow8 = DBUtil.query(this.dao.__db, this.query, false, null);
                try {
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow8, "creativeId");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow8, "filePath");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow8, "fileSize");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow8, "checksum");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow8, "lastAccessed");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow8, "downloadedAt");
                    CachedCreativeEntity cachedCreativeEntity3 = null;
                    if (columnIndexOrThrow8.moveToFirst()) {
                        cachedCreativeEntity3 = new CachedCreativeEntity(columnIndexOrThrow8.getString(columnIndexOrThrow9), columnIndexOrThrow8.getString(columnIndexOrThrow10), columnIndexOrThrow8.getLong(columnIndexOrThrow11), columnIndexOrThrow8.getString(columnIndexOrThrow12), columnIndexOrThrow8.getLong(columnIndexOrThrow13), columnIndexOrThrow8.getLong(columnIndexOrThrow14));
                    }
                    return cachedCreativeEntity3;
                } finally {
                    columnIndexOrThrow8.close();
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
                Cursor columnIndexOrThrow = DBUtil.query(this.dao.__db, this.query, false, null);
                try {
                    // Only column 0 is read, so the query must put its count or flag first.
                    Integer valueOf = columnIndexOrThrow.moveToFirst() ? Integer.valueOf(columnIndexOrThrow.getInt(0)) : 0;
                    columnIndexOrThrow.close();
                    this.query.release();
                    return valueOf;
                } catch (Throwable th) {
                    columnIndexOrThrow.close();
                    this.query.release();
                    throw th;
                }
            default:
                Cursor columnIndexOrThrow2 = DBUtil.query(this.dao.__db, this.query, false, null);
                try {
                    Integer valueOf2 = columnIndexOrThrow2.moveToFirst() ? Integer.valueOf(columnIndexOrThrow2.getInt(0)) : 0;
                    columnIndexOrThrow2.close();
                    return valueOf2;
                } catch (Throwable th2) {
                    columnIndexOrThrow2.close();
                    throw th2;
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
                Cursor columnIndexOrThrow = DBUtil.query(this.dao.__db, this.query, false, null);
                try {
                    Long valueOf = (!columnIndexOrThrow.moveToFirst() || columnIndexOrThrow.isNull(0)) ? null : Long.valueOf(columnIndexOrThrow.getLong(0));
                    columnIndexOrThrow.close();
                    this.query.release();
                    return valueOf;
                } catch (Throwable th) {
                    columnIndexOrThrow.close();
                    this.query.release();
                    throw th;
                }
            default:
                Cursor columnIndexOrThrow2 = DBUtil.query(this.dao.__db, this.query, false, null);
                try {
                    Long valueOf2 = (!columnIndexOrThrow2.moveToFirst() || columnIndexOrThrow2.isNull(0)) ? null : Long.valueOf(columnIndexOrThrow2.getLong(0));
                    columnIndexOrThrow2.close();
                    return valueOf2;
                } catch (Throwable th2) {
                    columnIndexOrThrow2.close();
                    throw th2;
                }
        }
    }

    /**
     * The kind set in the constructor decides both the read method and whether release() runs on the way
     * out. Adding a kind means updating call(), the read method and finalize together.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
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
            // Any nonzero first column reads as true, e.g. 2 gives true. An empty result gives
            // false.
            case 7:
                Cursor columnIndexOrThrow = DBUtil.query(this.dao.__db, this.query, false, null);
                try {
                    return Boolean.valueOf(columnIndexOrThrow.moveToFirst() ? columnIndexOrThrow.getInt(0) != 0 : false);
                } finally {
                    columnIndexOrThrow.close();
                    this.query.release();
                }
            case 8:
                return queryList();
            case 9:
                return queryLong();
            default:
                return queryInt();
        }
    }

    // Kinds 9 and 10 run as flows and release their query only when collected.
    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 9:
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
     * An empty result gives an empty list, never null. Rows keep the cursor's order, and all four
     * branches map columns identically.
     */
    public final ArrayList queryList() {
        switch (this.kind) {
            case 2:
                Cursor columnIndexOrThrow = DBUtil.query(this.dao.__db, this.query, false, null);
                try {
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "creativeId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "filePath");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "fileSize");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "checksum");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "lastAccessed");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow, "downloadedAt");
                    // Presized to the row count so adding rows never grows the list.
                    ArrayList arrayList = new ArrayList(columnIndexOrThrow.getCount());
                    while (true) {
                        if (!columnIndexOrThrow.moveToNext()) {
                            break;
                        }
                        arrayList.add(new CachedCreativeEntity(columnIndexOrThrow.getString(columnIndexOrThrow2), columnIndexOrThrow.getString(columnIndexOrThrow3), columnIndexOrThrow.getLong(columnIndexOrThrow4), columnIndexOrThrow.getString(columnIndexOrThrow5), columnIndexOrThrow.getLong(columnIndexOrThrow6), columnIndexOrThrow.getLong(columnIndexOrThrow7)));
                    }
                    return arrayList;
                } finally {
                    columnIndexOrThrow.close();
                    this.query.release();
                }
            case 3:
                Cursor columnIndexOrThrow8 = DBUtil.query(this.dao.__db, this.query, false, null);
                try {
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow8, "creativeId");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow8, "filePath");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow8, "fileSize");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow8, "checksum");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow8, "lastAccessed");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow8, "downloadedAt");
                    ArrayList arrayList2 = new ArrayList(columnIndexOrThrow8.getCount());
                    while (true) {
                        if (!columnIndexOrThrow8.moveToNext()) {
                            break;
                        }
                        arrayList2.add(new CachedCreativeEntity(columnIndexOrThrow8.getString(columnIndexOrThrow9), columnIndexOrThrow8.getString(columnIndexOrThrow10), columnIndexOrThrow8.getLong(columnIndexOrThrow11), columnIndexOrThrow8.getString(columnIndexOrThrow12), columnIndexOrThrow8.getLong(columnIndexOrThrow13), columnIndexOrThrow8.getLong(columnIndexOrThrow14)));
                    }
                    return arrayList2;
                } finally {
                    columnIndexOrThrow8.close();
                    this.query.release();
                }
            case 4:
                Cursor columnIndexOrThrow15 = DBUtil.query(this.dao.__db, this.query, false, null);
                try {
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow15, "creativeId");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow15, "filePath");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow15, "fileSize");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow15, "checksum");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow15, "lastAccessed");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow15, "downloadedAt");
                    ArrayList arrayList3 = new ArrayList(columnIndexOrThrow15.getCount());
                    while (true) {
                        if (!columnIndexOrThrow15.moveToNext()) {
                            break;
                        }
                        arrayList3.add(new CachedCreativeEntity(columnIndexOrThrow15.getString(columnIndexOrThrow16), columnIndexOrThrow15.getString(columnIndexOrThrow17), columnIndexOrThrow15.getLong(columnIndexOrThrow18), columnIndexOrThrow15.getString(columnIndexOrThrow19), columnIndexOrThrow15.getLong(columnIndexOrThrow20), columnIndexOrThrow15.getLong(columnIndexOrThrow21)));
                    }
                    return arrayList3;
                } finally {
                    columnIndexOrThrow15.close();
                    this.query.release();
                }
            default:
                Cursor columnIndexOrThrow22 = DBUtil.query(this.dao.__db, this.query, false, null);
                try {
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow22, "creativeId");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow22, "filePath");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow22, "fileSize");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow22, "checksum");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow22, "lastAccessed");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(columnIndexOrThrow22, "downloadedAt");
                    ArrayList arrayList4 = new ArrayList(columnIndexOrThrow22.getCount());
                    while (true) {
                        if (!columnIndexOrThrow22.moveToNext()) {
                            break;
                        }
                        arrayList4.add(new CachedCreativeEntity(columnIndexOrThrow22.getString(columnIndexOrThrow23), columnIndexOrThrow22.getString(columnIndexOrThrow24), columnIndexOrThrow22.getLong(columnIndexOrThrow25), columnIndexOrThrow22.getString(columnIndexOrThrow26), columnIndexOrThrow22.getLong(columnIndexOrThrow27), columnIndexOrThrow22.getLong(columnIndexOrThrow28)));
                    }
                    return arrayList4;
                } finally {
                    columnIndexOrThrow22.close();
                    this.query.release();
                }
        }
    }
}
