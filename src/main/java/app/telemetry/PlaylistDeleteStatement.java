/*
 * Supplies the SQL for the three playlist deletes. SharedSQLiteStatement compiles the text from
 * createQuery() and reuses it, and deleteType is final, so each instance keeps one query.
 */
package app.telemetry;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PlaylistDeleteStatement extends SharedSQLiteStatement {
   public final int deleteType;

   public PlaylistDeleteStatement(RoomDatabase database, int deleteType) {
      super(database);
      this.deleteType = deleteType;
   }

   @Override
   public final String createQuery() {
      switch (this.deleteType) {
         case 0:
            return "DELETE FROM playlists WHERE id = ?";
         case 1:
            return "DELETE FROM playlists WHERE deviceId = ?";
         default:
            return "DELETE FROM playlists";
      }
   }
}
