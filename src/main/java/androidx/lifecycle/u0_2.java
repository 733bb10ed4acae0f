package androidx.lifecycle;

import android.database.Cursor;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.common.base.Preconditions;

/**
 * R8-merged static bag; these are its Room members (DBUtil.query, CursorUtil.getColumnIndexOrThrow),
 * the overlay's state setters (h, i) and Guava's map entry check (s).
 */
public final class u0_2 {
    private u0_2() {
    }

    public static Cursor d0(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(db, query, maybeCopy, null);
    }

    public static int S(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static void h(MutableIntState state, int value) {
        state.setIntValue(value);
    }

    public static void i(MutableLongState state, long value) {
        state.setLongValue(value);
    }

    public static void s(Object key, Object value) {
        Preconditions.checkNotNull(key, "null key in entry: null=%s", value);
        Preconditions.checkNotNull(value, "null value in entry: %s=null", key);
    }
}
