package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SharedSQLiteStatement under its obfuscated name: b() is createQuery, a() acquire, i() release.
 */
public abstract class m0_2 extends SharedSQLiteStatement {
    public m0_2(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    @Override
    protected String createQuery() {
        return b();
    }

    public SupportSQLiteStatement a() {
        return acquire();
    }

    public void i(SupportSQLiteStatement statement) {
        release(statement);
    }
}
