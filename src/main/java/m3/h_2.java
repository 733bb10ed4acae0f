package m3;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * SupportSQLiteStatement under its obfuscated member names, for code that only binds and runs it.
 */
public final class h_2 {
    public final SupportSQLiteStatement statement;

    public h_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void l(int index, String value) {
        statement.bindString(index, value);
    }

    public void N(int index, long value) {
        statement.bindLong(index, value);
    }

    public void w(int index) {
        statement.bindNull(index);
    }

    public int s() {
        return statement.executeUpdateDelete();
    }
}
