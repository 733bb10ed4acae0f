/*
 * Deletes telemetry rows through one of two shared single-parameter statements held by the dao,
 * binding value at position 1, and returns Unit. The statement is acquired and bound before the
 * transaction and executed inside it. It is released in an outer finally, so it goes back to its
 * holder even when execution throws.
 */
package app.telemetry;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one telemetry delete bound to a long in its own transaction: kind 0 takes it as an event
 * id, any other kind as the timestamp cutoff for uploaded events.
 */
public final class TelemetryLongArgCallable implements Callable<Object> {
    public final TelemetryDao_Impl dao;
    public final long value;
    public final int kind;

    public TelemetryLongArgCallable(TelemetryDao_Impl dao, long value, int kind) {
        this.dao = dao;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Both holders are dao fields, so every task of the same kind draws on the same shared
        // statement through acquire and release.
        TelemetrySharedStatement shared = this.kind == 0
            ? this.dao.__preparedStmtOfDeleteEvent
            : this.dao.__preparedStmtOfDeleteUploadedEventsOlderThan;
        SupportSQLiteStatement statement = shared.acquire();
        statement.bindLong(1, this.value);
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
