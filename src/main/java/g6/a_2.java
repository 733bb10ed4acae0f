package g6;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import java.util.List;
import java.util.concurrent.Callable;

import dagger.internal.Preconditions;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * R8-merged static bag; these are its Room coroutine members, kotlin's asList (L0) and Dagger's
 * Preconditions (t, r).
 */
public final class a_2 {
    private a_2() {
    }

    // CoroutinesRoom.execute of a write, in a transaction
    public static Object u0(RoomDatabase db, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, callable, continuation);
    }

    // CoroutinesRoom.execute of a cancellable read
    public static Object t0(RoomDatabase db, CancellationSignal signal, Callable callable, Continuation continuation) {
        return CoroutinesRoom.execute(db, false, signal, callable, continuation);
    }

    public static Flow C(RoomDatabase db, boolean inTransaction, String[] tables, Callable callable) {
        return CoroutinesRoom.createFlow(db, inTransaction, tables, callable);
    }

    public static Object t1(RoomDatabase db, Function1 block, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(db, block, continuation);
    }

    public static <T> List<T> L0(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> T t(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    /** Preconditions.checkBuilderRequirement with its arguments the other way round. */
    public static <T> void r(Class<T> type, T requirement) {
        Preconditions.checkBuilderRequirement(requirement, type);
    }
}
