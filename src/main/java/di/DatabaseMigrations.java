/*
 * Holds the Room migration list as a shared constant.
 */
package di;

import androidx.room.migration.Migration;

/**
 * Migrations handed to the PlayerDatabase builder. Schema version 4 is the first this build knows,
 * so there are none yet.
 */
public final class DatabaseMigrations {
    /**
     * A zero-length array rather than null, so it can be spread into a vararg addMigrations call
     * as it is.
     */
    public static final Migration[] MIGRATIONS = new Migration[0];

    private DatabaseMigrations() {
    }
}
