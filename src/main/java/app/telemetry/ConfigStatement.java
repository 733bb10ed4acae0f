/*
 * Supplies the SQL for ConfigDaoImpl's two shared statements. Kind 0 is an UPDATE of five columns
 * of row 1, whose five placeholders ConfigFieldsUpdateCallable binds in order. Any other kind is a
 * DELETE of row 1.
 */
package app.telemetry;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ConfigStatement extends SharedSQLiteStatement {
    public final int kind;

    public ConfigStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (this.kind) {
            case 0: {
                return "\n        UPDATE device_config \n        SET cacheSizeLimit = ?,\n            playlistRefreshInterval = ?,\n            telemetryBatchSize = ?,\n            telemetryBatchInterval = ?,\n            updatedAt = ?\n        WHERE id = 1\n    ";
            }
            default: {
                return "DELETE FROM device_config WHERE id = 1";
            }
        }
    }
}
