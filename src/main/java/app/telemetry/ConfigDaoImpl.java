/*
 * Implements ConfigDao for the device_config table. Every SQL string here, and in ConfigStatement,
 * targets the row with id = 1. Reads acquire a pooled query and pass it to ConfigQueryCallable
 * with a kind code, while writes go to ConfigWriteCallable, DeleteCallable or
 * ConfigFieldsUpdateCallable, run inside a transaction. Those callables read the database, the
 * insert and update adapters and the two ConfigStatement instances back from this DAO's public
 * fields.
 */
package app.telemetry;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.mitefen.tvplayer.data.local.dao.ConfigDao;
import com.mitefen.tvplayer.data.local.entity.DeviceConfigEntity;

import com.mitefen.tvplayer.data.local.dao.EntityInsertAdapter;
import com.mitefen.tvplayer.data.local.dao.EntityUpdateAdapter;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ConfigDaoImpl implements ConfigDao {
    public final RoomDatabase db;
    public final EntityInsertAdapter configInsertAdapter;
    public final EntityUpdateAdapter configUpdateAdapter;
    public final ConfigStatement configUpsertStatement;
    public final ConfigStatement configDeleteStatement;

    /**
     * ConfigStatement kind 0 builds the five-column UPDATE that ConfigFieldsUpdateCallable uses
     * through configUpsertStatement. Kind 1 falls to the DELETE that DeleteCallable runs through
     * configDeleteStatement.
     */
    public ConfigDaoImpl(RoomDatabase database) {
        this.db = database;
        this.configInsertAdapter = new EntityInsertAdapter(this, database, 8);
        this.configUpdateAdapter = new EntityUpdateAdapter(this, database, 1);
        this.configUpsertStatement = new ConfigStatement(database, 0);
        this.configDeleteStatement = new ConfigStatement(database, 1);
    }

    @Override
    public Object configExists(final Continuation $completion) {
        // No bind slots are needed because id 1 is written into the SQL. EXISTS returns one row of
        // 0 or 1, which ConfigQueryCallable kind 1 turns into a Boolean.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT EXISTS(SELECT 1 FROM device_config WHERE id = 1)", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(),
            new ConfigQueryCallable(this, statement, 1), $completion);
    }

    @Override
    public Object deleteConfig(final Continuation $completion) {
        // DeleteCallable takes the kind first and the owner second, the reverse of the other
        // callables. Kind 0 makes it cast the owner to ConfigDaoImpl.
        return CoroutinesRoom.execute(this.db, true,
            new DeleteCallable(0, this), $completion);
    }

    @Override
    public Object getConfig(final Continuation $completion) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM device_config WHERE id = 1 LIMIT 1", 0);
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(),
            new ConfigQueryCallable(this, statement, 3), $completion);
    }

    @Override
    public Object getConfigUpdateTimestamp(final Continuation $completion) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT updatedAt FROM device_config WHERE id = 1 LIMIT 1", 0);
        // Kind 2 returns null both when row 1 is absent and when its updatedAt is NULL.
        return CoroutinesRoom.execute(this.db, false, new CancellationSignal(),
            new ConfigQueryCallable(this, statement, 2), $completion);
    }

    @Override
    public Object insertConfig(final DeviceConfigEntity entity, final Continuation $completion) {
        return CoroutinesRoom.execute(this.db, true,
            new ConfigWriteCallable(this, entity, 0), $completion);
    }

    @Override
    public Flow observeConfig() {
        // The query is acquired once and re-run on every device_config change. Kind 0 keeps it
        // unreleased between runs.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM device_config WHERE id = 1 LIMIT 1", 0);
        return CoroutinesRoom.createFlow(this.db, false, new String[]{"device_config"},
            new ConfigQueryCallable(this, statement, 0));
    }

    @Override
    public Object updateConfig(final DeviceConfigEntity entity, final Continuation $completion) {
        return CoroutinesRoom.execute(this.db, true,
            new ConfigWriteCallable(this, entity, 1), $completion);
    }

    @Override
    public Object updateConfigFields(
        final long cacheSizeLimit,
        final long playlistRefreshInterval,
        final int telemetryBatchSize,
        final long telemetryBatchInterval,
        final long updatedAt,
        final Continuation $completion
    ) {
        // Only the five given columns are written, so the other columns of row 1 keep their
        // values. If no row 1 exists, the UPDATE changes nothing.
        return CoroutinesRoom.execute(this.db, true,
            new ConfigFieldsUpdateCallable(this, cacheSizeLimit,
                playlistRefreshInterval, telemetryBatchSize, telemetryBatchInterval, updatedAt),
            $completion);
    }
}
