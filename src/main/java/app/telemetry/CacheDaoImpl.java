/*
 * Implements CacheDao on top of a Room database. Each suspend write passes its entity, id or id
 * list, together with this DAO, to a helper callable that CoroutinesRoom runs inside a
 * transaction. Those helpers can reach the adapters and shared statements kept in this class's
 * public fields. Each one-shot read acquires a pooled RoomSQLiteQuery, binds its arguments and
 * hands it to CachedCreativeQueryCallable. That call carries a fresh CancellationSignal and a
 * trailing int that differs from read to read. The two observe methods instead return a Flow that
 * Room re-queries whenever the cached_creatives table changes.
 */
package app.telemetry;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import com.mitefen.tvplayer.data.local.dao.CacheDao;
import com.mitefen.tvplayer.data.local.entity.CachedCreativeEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import com.mitefen.tvplayer.data.local.dao.CreativeDeleteQuery;
import com.mitefen.tvplayer.data.local.dao.EntityInsertAdapter;

public final class CacheDaoImpl implements CacheDao {
    public final RoomDatabase db;
    public final EntityInsertAdapter cacheCreativeAdapter;
    public final CachedCreativeDeletionOrUpdateAdapter deletionAdapter;
    public final CachedCreativeDeletionOrUpdateAdapter updateAdapter;
    public final CachedCreativeSharedStatement updateLastAccessedStatement;
    public final CachedCreativeSharedStatement deleteByIdStatement;
    public final CachedCreativeSharedStatement deleteAllStatement;

    /**
     * Builds every helper once, bound to the given database. The two
     * CachedCreativeDeletionOrUpdateAdapter fields differ only by the int passed in (0 and 1), and
     * so do the three CachedCreativeSharedStatement fields (0, 1 and 2). cacheCreativeAdapter also
     * receives this DAO.
     */
    public CacheDaoImpl(RoomDatabase database) {
        this.db = database;
        this.cacheCreativeAdapter = new EntityInsertAdapter(this, database, 7);
        this.deletionAdapter = new CachedCreativeDeletionOrUpdateAdapter(database, 0);
        this.updateAdapter = new CachedCreativeDeletionOrUpdateAdapter(database, 1);
        this.updateLastAccessedStatement = new CachedCreativeSharedStatement(database, 0);
        this.deleteByIdStatement = new CachedCreativeSharedStatement(database, 1);
        this.deleteAllStatement = new CachedCreativeSharedStatement(database, 2);
    }

    @Override
    public Object delete(final CachedCreativeEntity entity, final Continuation $completion) {
        // Passing true makes CoroutinesRoom run the callable inside a database transaction, as
        // every write in this class does. The entity goes to CachedCreativeWriteCallable with kind
        // 3.
        return CoroutinesRoom.execute(this.db, true,
            new CachedCreativeWriteCallable(this, entity, 3), $completion);
    }

    @Override
    public Object deleteAll(final Continuation $completion) {
        // deleteAll and deleteAllCachedCreatives share CachedCreativeDeleteAllCallable and differ
        // only by kind, 1 here and 0 below.
        return CoroutinesRoom.execute(this.db, true,
            new CachedCreativeDeleteAllCallable(this, 1), $completion);
    }

    @Override
    public Object deleteAllCachedCreatives(final Continuation $completion) {
        return CoroutinesRoom.execute(this.db, true,
            new CachedCreativeDeleteAllCallable(this, 0), $completion);
    }

    @Override
    public Object deleteCachedCreative(final String creativeId, final Continuation $completion) {
        // A single id and a list of ids both go through CreativeDeleteQuery, told apart by kind 1
        // and kind 2.
        return CoroutinesRoom.execute(this.db, true,
            new CreativeDeleteQuery(this, 1, creativeId), $completion);
    }

    @Override
    public Object deleteCachedCreatives(final List<String> creativeIds, final Continuation<? super Unit> $completion) {
        // The raw cast only drops the generic type of $completion so it fits the untyped execute
        // call.
        return CoroutinesRoom.execute(this.db, true,
            new CreativeDeleteQuery(this, 2, creativeIds), (Continuation) $completion);
    }

    @Override
    public Object getAllCachedCreatives(final Continuation $completion) {
        // There are no bind arguments, so the pooled query is acquired with 0 slots. false means
        // no transaction, and the new CancellationSignal lets Room cancel the query if the calling
        // coroutine is cancelled.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM cached_creatives", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(),
            new CachedCreativeQueryCallable(this, statement, 2), $completion);
    }

    @Override
    public Object getAllOrderedByLastAccessed(final Continuation $completion) {
        // Ascending lastAccessed puts the least recently accessed row first. getCachedCreativesLRU
        // runs the same SQL with kind 3 instead of 4.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM cached_creatives ORDER BY lastAccessed ASC", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(),
            new CachedCreativeQueryCallable(this, statement, 4), $completion);
    }

    @Override
    public Object getByCreativeId(final String creativeId, final Continuation $completion) {
        // Same SQL as getCachedCreative, which passes kind 0 instead of 1. LIMIT 1 caps the result
        // at one row even if creativeId were repeated.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM cached_creatives WHERE creativeId = ? LIMIT 1", 1);
        // SQLite parameters are 1-based, so the only placeholder is index 1.
        statement.bindString(1, creativeId);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(),
            new CachedCreativeQueryCallable(this, statement, 1), $completion);
    }

    @Override
    public Object getCacheCount(final Continuation $completion) {
        // COUNT(*) yields exactly one row, holding 0 for an empty table. observeCacheCount uses
        // the same SQL for its Flow.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM cached_creatives", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(),
            new CachedCreativeQueryCallable(this, statement, 6), $completion);
    }

    @Override
    public Object getCachedCreative(final String creativeId, final Continuation $completion) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM cached_creatives WHERE creativeId = ? LIMIT 1", 1);
        statement.bindString(1, creativeId);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(),
            new CachedCreativeQueryCallable(this, statement, 0), $completion);
    }

    @Override
    public Object getCachedCreativesLRU(final Continuation $completion) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM cached_creatives ORDER BY lastAccessed ASC", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(),
            new CachedCreativeQueryCallable(this, statement, 3), $completion);
    }

    @Override
    public Object getCreativesNotInList(final List<String> keepIds, final Continuation<? super List<CachedCreativeEntity>> $completion) {
        // The IN list is built at run time because its length follows keepIds. For ["a", "b"] the
        // SQL ends NOT IN (?,?) ORDER BY lastAccessed ASC with 2 slots. An empty list gives NOT IN
        // () with 0 slots, which SQLite accepts and which excludes no row.
        final StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM cached_creatives WHERE creativeId NOT IN (");
        final int size = keepIds.size();
        // Appends one "?" placeholder per id
        StringUtil.appendPlaceholders(builder, size);
        builder.append(") ORDER BY lastAccessed ASC");
        // The slot count given to acquire must equal the number of placeholders appended, which is
        // why both come from the same size.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            builder.toString(), size);
        // Starts at 1 because SQLite parameters are 1-based. For ["a", "b"] the loop binds "a" to
        // 1 and "b" to 2.
        int index = 1;
        for (final String id : keepIds) {
            statement.bindString(index, id);
            ++index;
        }
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(),
            new CachedCreativeQueryCallable(this, statement, 8), (Continuation) $completion);
    }

    @Override
    public Object getTotalCacheSize(final Continuation $completion) {
        // In SQL, SUM over an empty table returns NULL rather than 0, so the kind 5 callable
        // receives a NULL column in that case. observeCacheSize runs the same query.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT SUM(fileSize) FROM cached_creatives", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(),
            new CachedCreativeQueryCallable(this, statement, 5), $completion);
    }

    @Override
    public Object insert(final CachedCreativeEntity entity, final Continuation $completion) {
        // insert and insertCachedCreative hand the entity to the same CachedCreativeWriteCallable
        // with kinds 2 and 1. updateCachedCreative below uses kind 0.
        return CoroutinesRoom.execute(this.db, true,
            new CachedCreativeWriteCallable(this, entity, 2), $completion);
    }

    @Override
    public Object insertCachedCreative(final CachedCreativeEntity entity, final Continuation $completion) {
        return CoroutinesRoom.execute(this.db, true,
            new CachedCreativeWriteCallable(this, entity, 1), $completion);
    }

    @Override
    public Object isCached(final String creativeId, final Continuation $completion) {
        // EXISTS always returns one row holding 0 or 1, so a result row is present even when
        // nothing matches.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT EXISTS(SELECT 1 FROM cached_creatives WHERE creativeId = ?)", 1);
        statement.bindString(1, creativeId);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(),
            new CachedCreativeQueryCallable(this, statement, 7), $completion);
    }

    @Override
    public Flow observeCacheCount() {
        // This path takes no CancellationSignal. createFlow re-runs the same callable, and with it
        // this one acquired query, each time cached_creatives is invalidated, so the query is
        // reused across emissions rather than acquired per run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM cached_creatives", 0);
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"cached_creatives"},
            new CachedCreativeQueryCallable(this, statement, 10));
    }

    @Override
    public Flow observeCacheSize() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT SUM(fileSize) FROM cached_creatives", 0);
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"cached_creatives"},
            new CachedCreativeQueryCallable(this, statement, 9));
    }

    @Override
    public Object updateCachedCreative(final CachedCreativeEntity entity, final Continuation $completion) {
        return CoroutinesRoom.execute(this.db, true,
            new CachedCreativeWriteCallable(this, entity, 0), $completion);
    }

    @Override
    public Object updateLastAccessed(final String creativeId, final long timestamp, final Continuation $completion) {
        // The timestamp and id are passed to CachedCreativeLastAccessUpdate in that order, the
        // reverse of this method's parameters.
        return CoroutinesRoom.execute(this.db, true,
            new CachedCreativeLastAccessUpdate(this, timestamp, creativeId), $completion);
    }
}
