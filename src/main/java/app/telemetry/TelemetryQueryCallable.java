/*
 * Reads telemetry_events through one RoomSQLiteQuery and shapes the result by queryType. call()
 * maps kind 0 itself and sends every other kind to queryFirstInt or queryAllEvents, which switch
 * on queryType again to pick an arm. Each arm opens a cursor with DBUtil.query, reads it and
 * closes it in finally. Every arm also releases the query there, except the queryFirstInt default
 * arm reached by kind 6, whose release waits for finalize(). The SQL lives in the query object, so
 * the kind decides only how the cursor is read and when the query is released, not what is
 * selected.
 */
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
    /**
     * Only its __db field is read here, and every query runs on that database.
     */
    public final TelemetryDao_Impl dao;
    /**
     * The SQL and any bound arguments come from the caller, and nothing here binds or inspects
     * them. Every path except the one kind 6 reaches calls release() on it before returning, while
     * this field keeps referring to the same object.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only picks a switch arm. Values outside 0 to 8 are not rejected and fall through to the list
     * result.
     */
    public final int queryType;

    /**
     * Nothing checks queryType against the query's SQL. A list kind paired with a query lacking
     * one of the ten entity columns fails in getColumnIndexOrThrow, and an int kind simply reads
     * column 0.
     */
    public TelemetryQueryCallable(TelemetryDao_Impl dao, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns the first column of the first row, or 0 when the cursor has no rows, so an empty
     * result and a stored 0 look the same to callers. Kinds 4 and 5 call query.release() after each
     * read. Any other kind reaching this method leaves that to finalize().
     */
    public final Integer queryFirstInt() {
        // The three arms run the same read and differ only in their finally blocks.
        switch (this.queryType) {
            case 4:
                // false tells DBUtil not to copy the cursor and null passes no cancellation
                // signal, so the value comes from the live cursor, which stays open until finally.
                Cursor cursor = DBUtil.query(dao.__db, query, false, null);
                try {
                    // A one-row result holding 42 returns 42, and no rows return 0. Column 0 is
                    // read whatever its name, so the wanted value must be the first column
                    // selected.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    // The cursor is closed before query.release(), and both run even when getInt throws.
                    cursor.close();
                    query.release();
                }
            case 5:
                // Kind 5 runs exactly the kind 4 read and cleanup.
                Cursor cursor2 = DBUtil.query(dao.__db, query, false, null);
                try {
                    // Same example as kind 4: one row holding 7 gives 7, and no rows give 0.
                    return Integer.valueOf(cursor2.moveToFirst() ? cursor2.getInt(0) : 0);
                } finally {
                    cursor2.close();
                    query.release();
                }
            default:
                // The query is released in finalize() for this case
                Cursor cursor3 = DBUtil.query(dao.__db, query, false, null);
                try {
                    // Kind 6 gets the same value as kinds 4 and 5: a first row holding 3 gives 3,
                    // and no rows give 0.
                    return Integer.valueOf(cursor3.moveToFirst() ? cursor3.getInt(0) : 0);
                } finally {
                    // Only the cursor is closed here. With no query.release() call, the same query
                    // object is passed to DBUtil.query again on every later call() until finalize().
                    cursor3.close();
                }
        }
    }

    /**
     * Maps every row in cursor order. An empty cursor gives an empty list, never null. All list
     * kinds repeat the same mapping, so a column added to TelemetryEventEntity must be read in
     * every arm.
     */
    public final ArrayList queryAllEvents() {
        // Arms 1, 2, 3, 7, 8 and default hold the same code under different cursor names, so the
        // kind changes neither the result shape nor the cleanup.
        switch (this.queryType) {
            case 1:
                // Same DBUtil call as in queryFirstInt: no copy and no cancellation signal.
                Cursor cursor = DBUtil.query(dao.__db, query, false, null);
                try {
                    // Indexes are looked up by column name once, before the loop, so the column
                    // order of the SELECT does not matter.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
                    int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaignId");
                    int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeId");
                    int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int errorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorType");
                    int errorMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorMessage");
                    // Every lookup finishes before any row is read, so a missing column throws
                    // here and no partial list is ever returned.
                    int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
                    // getCount() only sizes the list. Rows are still read with moveToNext(), which
                    // starts before the first row.
                    ArrayList events = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id, eventType, playlistId, timestamp and uploaded are read without an
                        // isNull check. The other five columns become null for NULL. duration is
                        // boxed so NULL stays distinct from 0. uploaded is an integer column, and
                        // any nonzero value maps to true.
                        events.add(new TelemetryEventEntity(cursor.getLong(idIndex), cursor.getString(eventTypeIndex), cursor.isNull(campaignIdIndex) ? null : cursor.getString(campaignIdIndex), cursor.isNull(creativeIdIndex) ? null : cursor.getString(creativeIdIndex), cursor.getString(playlistIdIndex), cursor.getLong(timestampIndex), cursor.isNull(durationIndex) ? null : Integer.valueOf(cursor.getInt(durationIndex)), cursor.isNull(errorTypeIndex) ? null : cursor.getString(errorTypeIndex), cursor.isNull(errorMessageIndex) ? null : cursor.getString(errorMessageIndex), cursor.getInt(uploadedIndex) != 0));
                    }
                    // The list is complete before finally runs, so the caller never gets a list
                    // that is still being filled from an open cursor.
                    return events;
                } finally {
                    cursor.close();
                    // release() runs even when a column lookup or a row mapping throws, so a
                    // failed read still releases the query.
                    query.release();
                }
            case 2:
                Cursor cursor2 = DBUtil.query(dao.__db, query, false, null);
                try {
                    // Extra columns in the SELECT are ignored, since only these ten names are
                    // looked up.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "eventType");
                    int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "campaignId");
                    int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "creativeId");
                    int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "playlistId");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "timestamp");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "duration");
                    int errorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "errorType");
                    int errorMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "errorMessage");
                    int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "uploaded");
                    ArrayList events = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        // A row with campaignId NULL, duration 0 and uploaded 2 becomes campaignId
                        // null, duration 0 rather than null, and uploaded true. A NULL duration
                        // would give null instead.
                        events.add(new TelemetryEventEntity(cursor2.getLong(idIndex), cursor2.getString(eventTypeIndex), cursor2.isNull(campaignIdIndex) ? null : cursor2.getString(campaignIdIndex), cursor2.isNull(creativeIdIndex) ? null : cursor2.getString(creativeIdIndex), cursor2.getString(playlistIdIndex), cursor2.getLong(timestampIndex), cursor2.isNull(durationIndex) ? null : Integer.valueOf(cursor2.getInt(durationIndex)), cursor2.isNull(errorTypeIndex) ? null : cursor2.getString(errorTypeIndex), cursor2.isNull(errorMessageIndex) ? null : cursor2.getString(errorMessageIndex), cursor2.getInt(uploadedIndex) != 0));
                    }
                    return events;
                } finally {
                    cursor2.close();
                    query.release();
                }
            case 3:
                // Arm 3 repeats arm 1 with cursor3, and nothing in the mapping depends on the
                // kind.
                Cursor cursor3 = DBUtil.query(dao.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "id");
                    int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "eventType");
                    int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "campaignId");
                    int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "creativeId");
                    int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "playlistId");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "timestamp");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "duration");
                    int errorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "errorType");
                    int errorMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "errorMessage");
                    int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor3, "uploaded");
                    // The raw ArrayList leaves element casts to callers, and every element added
                    // here is a TelemetryEventEntity.
                    ArrayList events = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        events.add(new TelemetryEventEntity(cursor3.getLong(idIndex), cursor3.getString(eventTypeIndex), cursor3.isNull(campaignIdIndex) ? null : cursor3.getString(campaignIdIndex), cursor3.isNull(creativeIdIndex) ? null : cursor3.getString(creativeIdIndex), cursor3.getString(playlistIdIndex), cursor3.getLong(timestampIndex), cursor3.isNull(durationIndex) ? null : Integer.valueOf(cursor3.getInt(durationIndex)), cursor3.isNull(errorTypeIndex) ? null : cursor3.getString(errorTypeIndex), cursor3.isNull(errorMessageIndex) ? null : cursor3.getString(errorMessageIndex), cursor3.getInt(uploadedIndex) != 0));
                    }
                    return events;
                } finally {
                    cursor3.close();
                    query.release();
                }
            case 7:
                Cursor cursor4 = DBUtil.query(dao.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "id");
                    int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "eventType");
                    int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "campaignId");
                    int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "creativeId");
                    int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "playlistId");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "timestamp");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "duration");
                    int errorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "errorType");
                    int errorMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "errorMessage");
                    int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor4, "uploaded");
                    // Presizing to getCount() means a 50-row cursor fills the list without it ever
                    // growing.
                    ArrayList events = new ArrayList(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        events.add(new TelemetryEventEntity(cursor4.getLong(idIndex), cursor4.getString(eventTypeIndex), cursor4.isNull(campaignIdIndex) ? null : cursor4.getString(campaignIdIndex), cursor4.isNull(creativeIdIndex) ? null : cursor4.getString(creativeIdIndex), cursor4.getString(playlistIdIndex), cursor4.getLong(timestampIndex), cursor4.isNull(durationIndex) ? null : Integer.valueOf(cursor4.getInt(durationIndex)), cursor4.isNull(errorTypeIndex) ? null : cursor4.getString(errorTypeIndex), cursor4.isNull(errorMessageIndex) ? null : cursor4.getString(errorMessageIndex), cursor4.getInt(uploadedIndex) != 0));
                    }
                    return events;
                } finally {
                    cursor4.close();
                    query.release();
                }
            case 8:
                Cursor cursor5 = DBUtil.query(dao.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "id");
                    int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "eventType");
                    int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "campaignId");
                    int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "creativeId");
                    int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "playlistId");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "timestamp");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "duration");
                    int errorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "errorType");
                    int errorMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "errorMessage");
                    int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor5, "uploaded");
                    ArrayList events = new ArrayList(cursor5.getCount());
                    while (cursor5.moveToNext()) {
                        // A row with uploaded 0 and errorMessage NULL maps to uploaded false and
                        // errorMessage null.
                        events.add(new TelemetryEventEntity(cursor5.getLong(idIndex), cursor5.getString(eventTypeIndex), cursor5.isNull(campaignIdIndex) ? null : cursor5.getString(campaignIdIndex), cursor5.isNull(creativeIdIndex) ? null : cursor5.getString(creativeIdIndex), cursor5.getString(playlistIdIndex), cursor5.getLong(timestampIndex), cursor5.isNull(durationIndex) ? null : Integer.valueOf(cursor5.getInt(durationIndex)), cursor5.isNull(errorTypeIndex) ? null : cursor5.getString(errorTypeIndex), cursor5.isNull(errorMessageIndex) ? null : cursor5.getString(errorMessageIndex), cursor5.getInt(uploadedIndex) != 0));
                    }
                    return events;
                } finally {
                    cursor5.close();
                    query.release();
                }
            default:
                // Any kind without its own arm lands here, including 0, 4, 5 and 6 when this
                // method is called directly, and still gets query.release() afterwards.
                Cursor cursor6 = DBUtil.query(dao.__db, query, false, null);
                try {
                    // The default arm fails at the first missing name, so a one-column query meant
                    // for an int kind throws here when this method is called directly.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "id");
                    int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "eventType");
                    int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "campaignId");
                    int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "creativeId");
                    int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "playlistId");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "timestamp");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "duration");
                    int errorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "errorType");
                    int errorMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "errorMessage");
                    int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor6, "uploaded");
                    // An empty cursor gives capacity 0 and an empty list.
                    ArrayList events = new ArrayList(cursor6.getCount());
                    while (cursor6.moveToNext()) {
                        events.add(new TelemetryEventEntity(cursor6.getLong(idIndex), cursor6.getString(eventTypeIndex), cursor6.isNull(campaignIdIndex) ? null : cursor6.getString(campaignIdIndex), cursor6.isNull(creativeIdIndex) ? null : cursor6.getString(creativeIdIndex), cursor6.getString(playlistIdIndex), cursor6.getLong(timestampIndex), cursor6.isNull(durationIndex) ? null : Integer.valueOf(cursor6.getInt(durationIndex)), cursor6.isNull(errorTypeIndex) ? null : cursor6.getString(errorTypeIndex), cursor6.isNull(errorMessageIndex) ? null : cursor6.getString(errorMessageIndex), cursor6.getInt(uploadedIndex) != 0));
                    }
                    // Unknown kinds passed through call() end here, so they get a list and a
                    // released query.
                    return events;
                } finally {
                    cursor6.close();
                    query.release();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Each case returns from its own branch and nothing runs after the switch, so release
        // depends entirely on the arm reached.
        switch (this.queryType) {
            case 0:
                // Kind 0 is the only kind read inside call() itself, and it looks up the same ten
                // columns as the list arms.
                Cursor cursor = DBUtil.query(dao.__db, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int eventTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
                    int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaignId");
                    int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeId");
                    int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int errorTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorType");
                    int errorMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorMessage");
                    // If any of these names is missing, the lookup throws before moveToFirst, and
                    // finally still closes the cursor and releases the query.
                    int uploadedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
                    // Stays null when the cursor is empty. Only the first row is mapped, and
                    // further rows are ignored.
                    TelemetryEventEntity telemetryEventEntity = null;
                    if (cursor.moveToFirst()) {
                        // Arguments follow the entity's constructor order: id, eventType,
                        // campaignId, creativeId, playlistId, timestamp, duration, errorType,
                        // errorMessage, uploaded. Every list arm passes the same order, so
                        // reordering that constructor means editing all seven mapping sites.
                        telemetryEventEntity = new TelemetryEventEntity(cursor.getLong(idIndex), cursor.getString(eventTypeIndex), cursor.isNull(campaignIdIndex) ? null : cursor.getString(campaignIdIndex), cursor.isNull(creativeIdIndex) ? null : cursor.getString(creativeIdIndex), cursor.getString(playlistIdIndex), cursor.getLong(timestampIndex), cursor.isNull(durationIndex) ? null : Integer.valueOf(cursor.getInt(durationIndex)), cursor.isNull(errorTypeIndex) ? null : cursor.getString(errorTypeIndex), cursor.isNull(errorMessageIndex) ? null : cursor.getString(errorMessageIndex), cursor.getInt(uploadedIndex) != 0);
                    }
                    // null here is the normal result when no row matched, not a failure.
                    return telemetryEventEntity;
                } finally {
                    cursor.close();
                    // As in the list arms, release follows close even when mapping throws.
                    query.release();
                }
            case 1:
                // Kinds 1, 2, 3, 7 and 8 all return the same ArrayList shape and differ only in
                // the SQL held by query.
                return queryAllEvents();
            case 2:
                return queryAllEvents();
            case 3:
                return queryAllEvents();
            case 4:
                // Kinds 4 and 5 reach arms that release the query before the Integer is returned.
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

    /**
     * This runs only when the garbage collector finalizes the instance, and Java promises no set
     * time for that. Kind 6 releases the query here and skips super.finalize(), while every other
     * kind only calls super.finalize().
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.queryType) {
            case 6:
                // For kind 6 this is the only release of the query, and it happens even if call()
                // never ran.
                this.query.release();
                return;
            // Kinds 0 to 5, 7, 8 and unknown values come here. If call() ran, their query was
            // already released by the arm it reached.
            default:
                super.finalize();
                return;
        }
    }
}
