package androidx.room;

import androidx.room.migration.Migration;

/** RoomDatabase.Builder under its compiled name and members. */
public final class a0_2<T extends RoomDatabase> {
    private final RoomDatabase.Builder<T> builder;

    public a0_2(RoomDatabase.Builder<T> builder) {
        this.builder = builder;
    }

    public a0_2<T> a(Migration... migrations) {
        builder.addMigrations(migrations);
        return this;
    }

    public T b() {
        return builder.build();
    }
}
