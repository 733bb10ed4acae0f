/*
 * Supplies the SQL for one of several shared telemetry_events statements, chosen by kind at
 * construction. SharedSQLiteStatement calls createQuery when it compiles the statement and hands
 * that statement out through acquire and release, as the delete callables do. An instance
 * therefore always compiles the same SQL.
 */
package app.telemetry;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TelemetrySharedStatement extends SharedSQLiteStatement {
    /**
     * Fixed at construction and read on every createQuery call. Values 5 and up, and negative
     * values, all get the LIMIT delete.
     */
    public final int kind;

    public TelemetrySharedStatement(RoomDatabase sqlDatabase, int kind) {
        super(sqlDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kind 1 binds a row id, kind 2 a cutoff timestamp, and any kind above 4 the LIMIT count.
        // Kinds 0, 3 and 4 take no parameters.
        switch (this.kind) {
            case 0:
                // Kind 0 changes only pending rows, so a second run straight after the first marks
                // nothing.
                return "UPDATE telemetry_events SET uploaded = 1 WHERE uploaded = 0";
            case 1:
                return "DELETE FROM telemetry_events WHERE id = ?";
            case 2:
                // Strictly older: an uploaded row whose timestamp equals the cutoff is kept.
                return "DELETE FROM telemetry_events WHERE uploaded = 1 AND timestamp < ?";
            case 3:
                return "DELETE FROM telemetry_events WHERE uploaded = 1";
            case 4:
                return "DELETE FROM telemetry_events";
            default:
                // Uploaded rows go first, oldest first. With LIMIT 3 and rows (uploaded 1, t 9),
                // (1, 5), (0, 1), (0, 2), rows t 5, t 9 and pending t 1 are deleted.
                return "\n        DELETE FROM telemetry_events \n        WHERE id IN (\n            SELECT id FROM telemetry_events \n            ORDER BY uploaded DESC, timestamp ASC \n            LIMIT ?\n        )\n    ";
        }
    }
}
