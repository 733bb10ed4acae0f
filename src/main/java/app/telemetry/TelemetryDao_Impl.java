/*
 * Implements the telemetry DAO by wrapping each method in a callable that CoroutinesRoom runs.
 * Writes pass true so they run inside a transaction. Reads pass false together with a new
 * CancellationSignal so that a cancelled coroutine can cancel its query. observePendingEventCount
 * instead builds a Flow that reruns its query when telemetry_events changes. Reads acquire a
 * pooled RoomSQLiteQuery, bind its arguments 1-based in placeholder order and hand it to the
 * callable. The adapters and shared statements are built once in the constructor and kept in
 * public fields that the callables can reach through the this reference they receive.
 */
package app.telemetry;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.mitefen.tvplayer.data.local.dao.EntityInsertAdapter;
import com.mitefen.tvplayer.data.local.dao.EntityUpdateAdapter;

import com.mitefen.tvplayer.data.local.dao.TelemetryDao;
import com.mitefen.tvplayer.data.local.entity.TelemetryEventEntity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Every DAO method only builds a callable tagged with an integer and hands it to CoroutinesRoom.
 * Writes go through execute in a transaction; one-shot reads go through execute with a fresh
 * CancellationSignal. The same integer means different work in different callable classes, e.g.
 * TelemetryBulkCallable 2 deletes every event, while TelemetryListCallable 2 deletes a list of
 * ids.
 */
public final class TelemetryDao_Impl implements TelemetryDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfTelemetryEventEntity;
    public final EntityUpdateAdapter __updateAdapterOfTelemetryEventEntity;
    public final TelemetrySharedStatement __preparedStmtOfMarkAllEventsAsUploaded;
    public final TelemetrySharedStatement __preparedStmtOfDeleteEvent;
    public final TelemetrySharedStatement __preparedStmtOfDeleteUploadedEventsOlderThan;
    public final TelemetrySharedStatement __preparedStmtOfDeleteAllUploadedEvents;
    public final TelemetrySharedStatement __preparedStmtOfDeleteOldestEvents;
    public final TelemetrySharedStatement __preparedStmtOfDeleteAllEvents;

    public TelemetryDao_Impl(RoomDatabase db) {
        __db = db;
        // The shared adapter and statement classes pick their SQL by the index passed in.
        __insertAdapterOfTelemetryEventEntity = new EntityInsertAdapter(this, db, 9);
        __updateAdapterOfTelemetryEventEntity = new EntityUpdateAdapter(this, db, 3);
        __preparedStmtOfMarkAllEventsAsUploaded = new TelemetrySharedStatement(db, 0);
        __preparedStmtOfDeleteEvent = new TelemetrySharedStatement(db, 1);
        __preparedStmtOfDeleteUploadedEventsOlderThan = new TelemetrySharedStatement(db, 2);
        __preparedStmtOfDeleteAllUploadedEvents = new TelemetrySharedStatement(db, 3);
        // The numbers do not follow field order: DeleteOldestEvents gets 5 and DeleteAllEvents
        // gets 4. The index, not the position in this list, decides which statement each field
        // holds.
        __preparedStmtOfDeleteOldestEvents = new TelemetrySharedStatement(db, 5);
        __preparedStmtOfDeleteAllEvents = new TelemetrySharedStatement(db, 4);
    }

    @Override
    public Object deleteAllEvents(final Continuation $completion) {
        // The returned Object is either the result or the coroutine suspension marker, with the
        // result then delivered through the Continuation.
        return CoroutinesRoom.execute(__db, true, new TelemetryBulkCallable(this, 2), $completion);
    }

    @Override
    public Object deleteAllUploadedEvents(final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new TelemetryBulkCallable(this, 1), $completion);
    }

    @Override
    public Object deleteEvent(final long id, final Continuation $completion) {
        // The id travels inside the callable rather than in a prepared query.
        // deleteUploadedEventsOlderThan reuses the same class with index 1, so the index alone
        // separates the two operations.
        return CoroutinesRoom.execute(__db, true, new TelemetryLongArgCallable(this, id, 0), $completion);
    }

    @Override
    public Object deleteEvents(final List eventIds, final Continuation $completion) {
        // TelemetryListCallable serves insertEvents with 0, markEventsAsUploaded with 1 and
        // deleteEvents with 2. Nothing but the index distinguishes the three.
        return CoroutinesRoom.execute(__db, true, new TelemetryListCallable(this, eventIds, 2), $completion);
    }

    @Override
    public Object deleteOldestEvents(final int count, final Continuation $completion) {
        // Unlike the other writes, this callable takes only the count and no index.
        return CoroutinesRoom.execute(__db, true, new TelemetryDeleteOldestCallable(this, count), $completion);
    }

    @Override
    public Object deleteUploadedEventsOlderThan(final long timestamp, final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new TelemetryLongArgCallable(this, timestamp, 1), $completion);
    }

    @Override
    public Object getEventById(final long id, final Continuation $completion) {
        // The second argument to acquire is the placeholder count and must match the number of ?
        // marks. LIMIT 1 means at most one row comes back even if ids repeat.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM telemetry_events WHERE id = ? LIMIT 1", 1);
        statement.bindLong(1, id);
        // false means no transaction. A new CancellationSignal is created for every call, so
        // cancelling one read does not affect another.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new TelemetryQueryCallable(this, statement, 0), $completion);
    }

    @Override
    public Object getEventsByCreativeId(final String creativeId, final Continuation $completion) {
        // DESC returns the newest events first. Callable index 8 decides how the rows are read
        // back.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM telemetry_events WHERE creativeId = ? ORDER BY timestamp DESC", 1);
        statement.bindString(1, creativeId);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new TelemetryQueryCallable(this, statement, 8), $completion);
    }

    @Override
    public Object getEventsByType(final String eventType, final Continuation $completion) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM telemetry_events WHERE eventType = ? ORDER BY timestamp DESC", 1);
        statement.bindString(1, eventType);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new TelemetryQueryCallable(this, statement, 7), $completion);
    }

    @Override
    public Object getEventsInTimeRange(final long startTime, final long endTime, final Continuation $completion) {
        // BETWEEN includes both ends. For example, a range of 100 to 200 returns events stamped
        // 100 and 200. If startTime is greater than endTime, no row matches.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM telemetry_events WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp ASC", 2);
        statement.bindLong(1, startTime);
        statement.bindLong(2, endTime);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new TelemetryQueryCallable(this, statement, 9), $completion);
    }

    @Override
    public Object getPendingEventCount(final Continuation $completion) {
        // The placeholder count is 0 because the SQL has no ? mark. observePendingEventCount uses
        // the same SQL, but with callable index 6 instead of 4.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM telemetry_events WHERE uploaded = 0", 0);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new TelemetryQueryCallable(this, statement, 4), $completion);
    }

    @Override
    public Object getPendingEvents(final Continuation $completion) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM telemetry_events WHERE uploaded = 0 ORDER BY timestamp ASC", 0);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new TelemetryQueryCallable(this, statement, 1), $completion);
    }

    @Override
    public Object getPendingEventsWithLimit(final int limit, final Continuation $completion) {
        // The int limit is widened by bindLong. SQLite treats a negative LIMIT as no upper bound,
        // so -1 returns every pending event.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM telemetry_events WHERE uploaded = 0 ORDER BY timestamp ASC LIMIT ?", 1);
        statement.bindLong(1, limit);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new TelemetryQueryCallable(this, statement, 2), $completion);
    }

    @Override
    public Object getTotalEventCount(final Continuation $completion) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM telemetry_events", 0);
        // Counts every row, whether uploaded or not.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new TelemetryQueryCallable(this, statement, 5), $completion);
    }

    @Override
    public Object getUploadedEvents(final Continuation $completion) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM telemetry_events WHERE uploaded = 1 ORDER BY timestamp DESC", 0);
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new TelemetryQueryCallable(this, statement, 3), $completion);
    }

    @Override
    public Object insertEvent(final TelemetryEventEntity event, final Continuation $completion) {
        // TelemetryEntityCallable carries the entity. Index 1 serves insertEvent and index 0
        // serves updateEvent.
        return CoroutinesRoom.execute(__db, true, new TelemetryEntityCallable(this, event, 1), $completion);
    }

    @Override
    public Object insertEvents(final List events, final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new TelemetryListCallable(this, events, 0), $completion);
    }

    @Override
    public Object markAllEventsAsUploaded(final Continuation $completion) {
        // TelemetryBulkCallable takes no argument. Indexes 0, 1 and 2 serve
        // markAllEventsAsUploaded, deleteAllUploadedEvents and deleteAllEvents.
        return CoroutinesRoom.execute(__db, true, new TelemetryBulkCallable(this, 0), $completion);
    }

    @Override
    public Object markEventsAsUploaded(final List eventIds, final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new TelemetryListCallable(this, eventIds, 1), $completion);
    }

    @Override
    public Flow observePendingEventCount() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM telemetry_events WHERE uploaded = 0", 0);
        // createFlow runs nothing until the Flow is collected. After that the query runs again
        // whenever a write touches a table named in this array, so a query that reads another
        // table needs that table listed here too.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"telemetry_events"}, new TelemetryQueryCallable(this, statement, 6));
    }

    @Override
    public Object updateEvent(final TelemetryEventEntity event, final Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new TelemetryEntityCallable(this, event, 0), $completion);
    }
}
