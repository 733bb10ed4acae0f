package app.telemetry;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one telemetry statement without arguments in its own transaction: kind 0 marks every
 * pending event uploaded, 1 deletes the uploaded events and any other kind deletes all events.
 */
public final class TelemetryBulkCallable implements Callable<Object> {
    public final TelemetryDao_Impl dao;
    public final int kind;

    public TelemetryBulkCallable(TelemetryDao_Impl dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Object call() {
        TelemetrySharedStatement shared;
        switch (this.kind) {
            case 0:
                shared = this.dao.__preparedStmtOfMarkAllEventsAsUploaded;
                break;
            case 1:
                shared = this.dao.__preparedStmtOfDeleteAllUploadedEvents;
                break;
            default:
                shared = this.dao.__preparedStmtOfDeleteAllEvents;
        }
        SupportSQLiteStatement statement = shared.acquire();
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
