package app.telemetry;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.mitefen.tvplayer.data.local.entity.TelemetryEventEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs the query selected by queryType and maps its cursor. call() sets the result shape. Kind 0
 * gives one TelemetryEventEntity or null. Kinds 4 to 6 give an Integer. Kinds 1 to 3, 7, 8 and any
 * other value give an ArrayList of entities. The same query object is used for every call on this
 * instance.
 */
public final class TelemetryQueryCallable implements Callable {
    public final TelemetryDao_Impl dao;
    public final RoomSQLiteQuery query;
    /**
     * Only picks a switch arm. Values outside 0 to 8 are not rejected and fall through to the list
     * result.
     */
    public final int queryType;

    public TelemetryQueryCallable(TelemetryDao_Impl telemetryDao_Impl, RoomSQLiteQuery query, int i) {
        this.queryType = i;
        this.dao = telemetryDao_Impl;
        this.query = query;
    }

    /**
     * Returns the first column of the first row, or 0 when the cursor has no rows, so an empty
     * result and a stored 0 look the same to callers. Kinds 4 and 5 call query.release() after each
     * read. Any other kind reaching this method leaves that to finalize().
     */
    public final Integer queryFirstInt() {
        RoomSQLiteQuery query = this.query;
        TelemetryDao_Impl telemetryDao_Impl = this.dao;
        switch (this.queryType) {
            case 4:
                Cursor queryCursor = DBUtil.query(telemetryDao_Impl.database, query, false, null);
                try {
                    return Integer.valueOf(queryCursor.moveToFirst() ? queryCursor.getInt(0) : 0);
                } finally {
                    // The cursor is closed before query.release(), and both run even when getInt throws.
                    queryCursor.close();
                    query.release();
                }
            case 5:
                Cursor queryCursor2 = DBUtil.query(telemetryDao_Impl.database, query, false, null);
                try {
                    return Integer.valueOf(queryCursor2.moveToFirst() ? queryCursor2.getInt(0) : 0);
                } finally {
                    queryCursor2.close();
                    query.release();
                }
            default:
                // The query is released in finalize() for this case
                Cursor queryCursor3 = DBUtil.query(telemetryDao_Impl.database, query, false, null);
                try {
                    return Integer.valueOf(queryCursor3.moveToFirst() ? queryCursor3.getInt(0) : 0);
                } finally {
                    // Only the cursor is closed here. With no query.release() call, the same query
                    // object is passed to DBUtil.query again on every later call() until finalize().
                    queryCursor3.close();
                }
        }
    }

    /**
     * Maps every row in cursor order. An empty cursor gives an empty list, never null. All list
     * kinds repeat the same mapping, so a column added to TelemetryEventEntity must be read in
     * every arm.
     */
    public final ArrayList queryAllEvents() {
        RoomSQLiteQuery query = this.query;
        TelemetryDao_Impl telemetryDao_Impl = this.dao;
        switch (this.queryType) {
            case 1:
                Cursor queryCursor = DBUtil.query(telemetryDao_Impl.database, query, false, null);
                try {
                    // Indexes are looked up by column name once, before the loop, so the column
                    // order of the SELECT does not matter.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "eventType");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(queryCursor, "campaignId");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(queryCursor, "creativeId");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(queryCursor, "playlistId");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(queryCursor, "timestamp");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(queryCursor, "duration");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(queryCursor, "errorType");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(queryCursor, "errorMessage");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(queryCursor, "uploaded");
                    // getCount() only sizes the list. Rows are still read with moveToNext(), which
                    // starts before the first row.
                    ArrayList arrayList = new ArrayList(queryCursor.getCount());
                    while (queryCursor.moveToNext()) {
                        // id, eventType, playlistId, timestamp and uploaded are read without an
                        // isNull check. The other five columns become null for NULL. duration is
                        // boxed so NULL stays distinct from 0. uploaded is an integer column, and
                        // any nonzero value maps to true.
                        arrayList.add(new TelemetryEventEntity(queryCursor.getLong(columnIndex), queryCursor.getString(columnIndex2), queryCursor.isNull(columnIndex3) ? null : queryCursor.getString(columnIndex3), queryCursor.isNull(columnIndex4) ? null : queryCursor.getString(columnIndex4), queryCursor.getString(columnIndex5), queryCursor.getLong(columnIndex6), queryCursor.isNull(columnIndex7) ? null : Integer.valueOf(queryCursor.getInt(columnIndex7)), queryCursor.isNull(columnIndex8) ? null : queryCursor.getString(columnIndex8), queryCursor.isNull(columnIndex9) ? null : queryCursor.getString(columnIndex9), queryCursor.getInt(columnIndex10) != 0));
                    }
                    return arrayList;
                } finally {
                    queryCursor.close();
                    query.release();
                }
            case 2:
                Cursor queryCursor2 = DBUtil.query(telemetryDao_Impl.database, query, false, null);
                try {
                    int columnIndex11 = CursorUtil.getColumnIndexOrThrow(queryCursor2, "id");
                    int columnIndex12 = CursorUtil.getColumnIndexOrThrow(queryCursor2, "eventType");
                    int columnIndex13 = CursorUtil.getColumnIndexOrThrow(queryCursor2, "campaignId");
                    int columnIndex14 = CursorUtil.getColumnIndexOrThrow(queryCursor2, "creativeId");
                    int columnIndex15 = CursorUtil.getColumnIndexOrThrow(queryCursor2, "playlistId");
                    int columnIndex16 = CursorUtil.getColumnIndexOrThrow(queryCursor2, "timestamp");
                    int columnIndex17 = CursorUtil.getColumnIndexOrThrow(queryCursor2, "duration");
                    int columnIndex18 = CursorUtil.getColumnIndexOrThrow(queryCursor2, "errorType");
                    int columnIndex19 = CursorUtil.getColumnIndexOrThrow(queryCursor2, "errorMessage");
                    int columnIndex20 = CursorUtil.getColumnIndexOrThrow(queryCursor2, "uploaded");
                    ArrayList arrayList2 = new ArrayList(queryCursor2.getCount());
                    while (queryCursor2.moveToNext()) {
                        arrayList2.add(new TelemetryEventEntity(queryCursor2.getLong(columnIndex11), queryCursor2.getString(columnIndex12), queryCursor2.isNull(columnIndex13) ? null : queryCursor2.getString(columnIndex13), queryCursor2.isNull(columnIndex14) ? null : queryCursor2.getString(columnIndex14), queryCursor2.getString(columnIndex15), queryCursor2.getLong(columnIndex16), queryCursor2.isNull(columnIndex17) ? null : Integer.valueOf(queryCursor2.getInt(columnIndex17)), queryCursor2.isNull(columnIndex18) ? null : queryCursor2.getString(columnIndex18), queryCursor2.isNull(columnIndex19) ? null : queryCursor2.getString(columnIndex19), queryCursor2.getInt(columnIndex20) != 0));
                    }
                    return arrayList2;
                } finally {
                    queryCursor2.close();
                    query.release();
                }
            case 3:
                Cursor queryCursor3 = DBUtil.query(telemetryDao_Impl.database, query, false, null);
                try {
                    int columnIndex21 = CursorUtil.getColumnIndexOrThrow(queryCursor3, "id");
                    int columnIndex22 = CursorUtil.getColumnIndexOrThrow(queryCursor3, "eventType");
                    int columnIndex23 = CursorUtil.getColumnIndexOrThrow(queryCursor3, "campaignId");
                    int columnIndex24 = CursorUtil.getColumnIndexOrThrow(queryCursor3, "creativeId");
                    int columnIndex25 = CursorUtil.getColumnIndexOrThrow(queryCursor3, "playlistId");
                    int columnIndex26 = CursorUtil.getColumnIndexOrThrow(queryCursor3, "timestamp");
                    int columnIndex27 = CursorUtil.getColumnIndexOrThrow(queryCursor3, "duration");
                    int columnIndex28 = CursorUtil.getColumnIndexOrThrow(queryCursor3, "errorType");
                    int columnIndex29 = CursorUtil.getColumnIndexOrThrow(queryCursor3, "errorMessage");
                    int columnIndex30 = CursorUtil.getColumnIndexOrThrow(queryCursor3, "uploaded");
                    ArrayList arrayList3 = new ArrayList(queryCursor3.getCount());
                    while (queryCursor3.moveToNext()) {
                        arrayList3.add(new TelemetryEventEntity(queryCursor3.getLong(columnIndex21), queryCursor3.getString(columnIndex22), queryCursor3.isNull(columnIndex23) ? null : queryCursor3.getString(columnIndex23), queryCursor3.isNull(columnIndex24) ? null : queryCursor3.getString(columnIndex24), queryCursor3.getString(columnIndex25), queryCursor3.getLong(columnIndex26), queryCursor3.isNull(columnIndex27) ? null : Integer.valueOf(queryCursor3.getInt(columnIndex27)), queryCursor3.isNull(columnIndex28) ? null : queryCursor3.getString(columnIndex28), queryCursor3.isNull(columnIndex29) ? null : queryCursor3.getString(columnIndex29), queryCursor3.getInt(columnIndex30) != 0));
                    }
                    return arrayList3;
                } finally {
                    queryCursor3.close();
                    query.release();
                }
            case 7:
                Cursor queryCursor4 = DBUtil.query(telemetryDao_Impl.database, query, false, null);
                try {
                    int columnIndex31 = CursorUtil.getColumnIndexOrThrow(queryCursor4, "id");
                    int columnIndex32 = CursorUtil.getColumnIndexOrThrow(queryCursor4, "eventType");
                    int columnIndex33 = CursorUtil.getColumnIndexOrThrow(queryCursor4, "campaignId");
                    int columnIndex34 = CursorUtil.getColumnIndexOrThrow(queryCursor4, "creativeId");
                    int columnIndex35 = CursorUtil.getColumnIndexOrThrow(queryCursor4, "playlistId");
                    int columnIndex36 = CursorUtil.getColumnIndexOrThrow(queryCursor4, "timestamp");
                    int columnIndex37 = CursorUtil.getColumnIndexOrThrow(queryCursor4, "duration");
                    int columnIndex38 = CursorUtil.getColumnIndexOrThrow(queryCursor4, "errorType");
                    int columnIndex39 = CursorUtil.getColumnIndexOrThrow(queryCursor4, "errorMessage");
                    int columnIndex40 = CursorUtil.getColumnIndexOrThrow(queryCursor4, "uploaded");
                    ArrayList arrayList4 = new ArrayList(queryCursor4.getCount());
                    while (queryCursor4.moveToNext()) {
                        arrayList4.add(new TelemetryEventEntity(queryCursor4.getLong(columnIndex31), queryCursor4.getString(columnIndex32), queryCursor4.isNull(columnIndex33) ? null : queryCursor4.getString(columnIndex33), queryCursor4.isNull(columnIndex34) ? null : queryCursor4.getString(columnIndex34), queryCursor4.getString(columnIndex35), queryCursor4.getLong(columnIndex36), queryCursor4.isNull(columnIndex37) ? null : Integer.valueOf(queryCursor4.getInt(columnIndex37)), queryCursor4.isNull(columnIndex38) ? null : queryCursor4.getString(columnIndex38), queryCursor4.isNull(columnIndex39) ? null : queryCursor4.getString(columnIndex39), queryCursor4.getInt(columnIndex40) != 0));
                    }
                    return arrayList4;
                } finally {
                    queryCursor4.close();
                    query.release();
                }
            case 8:
                Cursor queryCursor5 = DBUtil.query(telemetryDao_Impl.database, query, false, null);
                try {
                    int columnIndex41 = CursorUtil.getColumnIndexOrThrow(queryCursor5, "id");
                    int columnIndex42 = CursorUtil.getColumnIndexOrThrow(queryCursor5, "eventType");
                    int columnIndex43 = CursorUtil.getColumnIndexOrThrow(queryCursor5, "campaignId");
                    int columnIndex44 = CursorUtil.getColumnIndexOrThrow(queryCursor5, "creativeId");
                    int columnIndex45 = CursorUtil.getColumnIndexOrThrow(queryCursor5, "playlistId");
                    int columnIndex46 = CursorUtil.getColumnIndexOrThrow(queryCursor5, "timestamp");
                    int columnIndex47 = CursorUtil.getColumnIndexOrThrow(queryCursor5, "duration");
                    int columnIndex48 = CursorUtil.getColumnIndexOrThrow(queryCursor5, "errorType");
                    int columnIndex49 = CursorUtil.getColumnIndexOrThrow(queryCursor5, "errorMessage");
                    int columnIndex50 = CursorUtil.getColumnIndexOrThrow(queryCursor5, "uploaded");
                    ArrayList arrayList5 = new ArrayList(queryCursor5.getCount());
                    while (queryCursor5.moveToNext()) {
                        arrayList5.add(new TelemetryEventEntity(queryCursor5.getLong(columnIndex41), queryCursor5.getString(columnIndex42), queryCursor5.isNull(columnIndex43) ? null : queryCursor5.getString(columnIndex43), queryCursor5.isNull(columnIndex44) ? null : queryCursor5.getString(columnIndex44), queryCursor5.getString(columnIndex45), queryCursor5.getLong(columnIndex46), queryCursor5.isNull(columnIndex47) ? null : Integer.valueOf(queryCursor5.getInt(columnIndex47)), queryCursor5.isNull(columnIndex48) ? null : queryCursor5.getString(columnIndex48), queryCursor5.isNull(columnIndex49) ? null : queryCursor5.getString(columnIndex49), queryCursor5.getInt(columnIndex50) != 0));
                    }
                    return arrayList5;
                } finally {
                    queryCursor5.close();
                    query.release();
                }
            default:
                // Any kind without its own arm lands here, including 0, 4, 5 and 6 when this
                // method is called directly, and still gets query.release() afterwards.
                Cursor queryCursor6 = DBUtil.query(telemetryDao_Impl.database, query, false, null);
                try {
                    int columnIndex51 = CursorUtil.getColumnIndexOrThrow(queryCursor6, "id");
                    int columnIndex52 = CursorUtil.getColumnIndexOrThrow(queryCursor6, "eventType");
                    int columnIndex53 = CursorUtil.getColumnIndexOrThrow(queryCursor6, "campaignId");
                    int columnIndex54 = CursorUtil.getColumnIndexOrThrow(queryCursor6, "creativeId");
                    int columnIndex55 = CursorUtil.getColumnIndexOrThrow(queryCursor6, "playlistId");
                    int columnIndex56 = CursorUtil.getColumnIndexOrThrow(queryCursor6, "timestamp");
                    int columnIndex57 = CursorUtil.getColumnIndexOrThrow(queryCursor6, "duration");
                    int columnIndex58 = CursorUtil.getColumnIndexOrThrow(queryCursor6, "errorType");
                    int columnIndex59 = CursorUtil.getColumnIndexOrThrow(queryCursor6, "errorMessage");
                    int columnIndex60 = CursorUtil.getColumnIndexOrThrow(queryCursor6, "uploaded");
                    ArrayList arrayList6 = new ArrayList(queryCursor6.getCount());
                    while (queryCursor6.moveToNext()) {
                        arrayList6.add(new TelemetryEventEntity(queryCursor6.getLong(columnIndex51), queryCursor6.getString(columnIndex52), queryCursor6.isNull(columnIndex53) ? null : queryCursor6.getString(columnIndex53), queryCursor6.isNull(columnIndex54) ? null : queryCursor6.getString(columnIndex54), queryCursor6.getString(columnIndex55), queryCursor6.getLong(columnIndex56), queryCursor6.isNull(columnIndex57) ? null : Integer.valueOf(queryCursor6.getInt(columnIndex57)), queryCursor6.isNull(columnIndex58) ? null : queryCursor6.getString(columnIndex58), queryCursor6.isNull(columnIndex59) ? null : queryCursor6.getString(columnIndex59), queryCursor6.getInt(columnIndex60) != 0));
                    }
                    return arrayList6;
                } finally {
                    queryCursor6.close();
                    query.release();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomSQLiteQuery query = this.query;
        TelemetryDao_Impl telemetryDao_Impl = this.dao;
        switch (this.queryType) {
            case 0:
                Cursor queryCursor = DBUtil.query(telemetryDao_Impl.database, query, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(queryCursor, "id");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(queryCursor, "eventType");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(queryCursor, "campaignId");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(queryCursor, "creativeId");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(queryCursor, "playlistId");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(queryCursor, "timestamp");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(queryCursor, "duration");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(queryCursor, "errorType");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(queryCursor, "errorMessage");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(queryCursor, "uploaded");
                    // Stays null when the cursor is empty. Only the first row is mapped, and
                    // further rows are ignored.
                    TelemetryEventEntity telemetryEventEntity = null;
                    if (queryCursor.moveToFirst()) {
                        telemetryEventEntity = new TelemetryEventEntity(queryCursor.getLong(columnIndex), queryCursor.getString(columnIndex2), queryCursor.isNull(columnIndex3) ? null : queryCursor.getString(columnIndex3), queryCursor.isNull(columnIndex4) ? null : queryCursor.getString(columnIndex4), queryCursor.getString(columnIndex5), queryCursor.getLong(columnIndex6), queryCursor.isNull(columnIndex7) ? null : Integer.valueOf(queryCursor.getInt(columnIndex7)), queryCursor.isNull(columnIndex8) ? null : queryCursor.getString(columnIndex8), queryCursor.isNull(columnIndex9) ? null : queryCursor.getString(columnIndex9), queryCursor.getInt(columnIndex10) != 0);
                    }
                    return telemetryEventEntity;
                } finally {
                    queryCursor.close();
                    query.release();
                }
            case 1:
                return queryAllEvents();
            case 2:
                return queryAllEvents();
            case 3:
                return queryAllEvents();
            case 4:
                return queryFirstInt();
            case 5:
                return queryFirstInt();
            // Kind 6 reaches the default arm of queryFirstInt, the only arm that leaves query.release()
            // to finalize().
            case 6:
                return queryFirstInt();
            case 7:
                return queryAllEvents();
            case 8:
                return queryAllEvents();
            // Unknown kinds get the list result, not an error.
            default:
                return queryAllEvents();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.queryType) {
            case 6:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
