/*
 * Writes one TelemetryEventEntity through either the dao's update adapter or its insert adapter
 * and returns Unit. The adapter call sits between beginTransaction and setTransactionSuccessful,
 * with endTransaction in finally. A throwing adapter therefore leaves nothing committed, and its
 * exception still reaches the caller.
 */
package app.telemetry;

import com.mitefen.tvplayer.data.local.entity.TelemetryEventEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one event in its own transaction: kind 0 updates it, any other kind inserts it.
 */
public final class TelemetryEntityCallable implements Callable<Object> {
    public final TelemetryDao_Impl dao;
    public final TelemetryEventEntity event;
    public final int kind;

    public TelemetryEntityCallable(TelemetryDao_Impl dao, TelemetryEventEntity event, int kind) {
        this.dao = dao;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public Object call() {
        this.dao.__db.beginTransaction();
        try {
            // Only 0 selects the update adapter, so 1, -1 or any other value inserts.
            if (this.kind == 0) {
                this.dao.__updateAdapterOfTelemetryEventEntity.handle(this.event);
            } else {
                this.dao.__insertAdapterOfTelemetryEventEntity.insert(this.event);
            }
            this.dao.__db.setTransactionSuccessful();
        } finally {
            this.dao.__db.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
