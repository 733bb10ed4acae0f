package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * EntityInsertionAdapter under its obfuscated name: b() is createQuery, k() binds an entity,
 * m() inserts one and n() many.
 */
public abstract class j_2 extends EntityInsertionAdapter<Object> {
    // The int is R8's merge tag, which picks nothing here.
    public j_2(RoomDatabase database, int tag) {
        super(database);
    }

    public abstract String b();

    public abstract void k(m3.h_2 statement, Object entity);

    @Override
    protected String createQuery() {
        return b();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        k(new m3.h_2(statement), entity);
    }

    public final void m(Object entity) {
        insert(entity);
    }

    public final void n(Iterable<?> entities) {
        insert(entities);
    }
}
