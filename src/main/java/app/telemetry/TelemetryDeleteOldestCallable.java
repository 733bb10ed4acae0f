/*
 * Runs the dao's shared delete statement with count bound at position 1 and returns Unit. The
 * statement is acquired and bound before the transaction begins and executed inside it. It goes
 * back to its holder in an outer finally, so it is released whether the delete commits or throws.
 */
package app.telemetry;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes the given number of events, uploaded ones first and then the oldest, in its own
 * transaction.
 */
public final class TelemetryDeleteOldestCallable implements Callable<Object> {
    public final TelemetryDao_Impl dao;
    /**
     * Bound as a long at position 1 and passed through without any range check.
     */
    public final int count;

    public TelemetryDeleteOldestCallable(TelemetryDao_Impl dao, int count) {
        this.dao = dao;
        this.count = count;
    }

    @Override
    public Object call() {
        TelemetrySharedStatement shared = this.dao.__preparedStmtOfDeleteOldestEvents;
        SupportSQLiteStatement statement = shared.acquire();
        statement.bindLong(1, this.count);
        try {
            this.dao.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.dao.__db.setTransactionSuccessful();
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
        return Unit.INSTANCE;
    }
}
