package roomutil;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * CoroutinesRoom under the name TelemetryDao_Impl calls it by.
 */
public final class Closeables {
    private Closeables() {
    }

    public static Object executeWrite(RoomDatabase db, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    public static Object execute(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    public static Flow createFlow(RoomDatabase db, boolean inTransaction, String[] tables, Callable callable) {
        return CoroutinesRoom.createFlow(db, inTransaction, tables, callable);
    }
}
