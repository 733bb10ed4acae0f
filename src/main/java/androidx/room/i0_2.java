package androidx.room;

/**
 * RoomSQLiteQuery under the obfuscated name and members the DAO code calls. The query stays
 * Room's own pooled one; androidx.lifecycle.u0_2.d0 runs it.
 */
public final class i0_2 {
    public final RoomSQLiteQuery query;

    private i0_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    // acquire with its two arguments swapped
    public static i0_2 k(int argCount, String sql) {
        return new i0_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void l(int index, String value) {
        query.bindString(index, value);
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    public void N(int index, long value) {
        query.bindLong(index, value);
    }

    public void r() {
        query.release();
    }
}
