/*
 * Builds and binds the INSERT OR REPLACE statements that Room's EntityInsertionAdapter runs for
 * playlists and for playlist items. createQuery() and bind() switch on the same entityType, so an
 * instance expects one entity class: passing the other class fails at the cast in bind(). With OR
 * REPLACE, a row that conflicts with an existing key replaces it instead of making the insert
 * fail.
 */
package app.telemetry;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitefen.tvplayer.data.local.entity.PlaylistEntity;
import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity;

public final class PlaylistInsertAdapter extends EntityInsertionAdapter<Object> {
   // 0 inserts playlists, anything else playlist items.
   public final int entityType;

   public PlaylistInsertAdapter(RoomDatabase database, int entityType) {
      super(database);
      this.entityType = entityType;
   }

   @Override
   public final String createQuery() {
      switch (this.entityType) {
         case 0:
            // The placeholder order fixes the bind indexes below: 1 id, 2 version, 3 deviceId, 4
            // updatedAt, 5 createdAt.
            return "INSERT OR REPLACE INTO `playlists` (`id`,`version`,`deviceId`,`updatedAt`,`createdAt`) VALUES (?,?,?,?,?)";
         default:
            // There are thirteen placeholders; index 10 is orderIndex and 11 to 13 are the
            // schedule fields.
            return "INSERT OR REPLACE INTO `playlist_items` (`id`,`playlistId`,`creativeId`,`campaignId`,`creativeName`,`creativeUrl`,`creativeType`,`duration`,`checksum`,`orderIndex`,`scheduleStartTime`,`scheduleEndTime`,`scheduleDaysOfWeek`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object value) {
      switch (this.entityType) {
         case 0: {
            PlaylistEntity playlist = (PlaylistEntity)value;
            statement.bindString(1, playlist.getId());
            // version and the two timestamps are bound as SQLite integers with bindLong.
            statement.bindLong(2, playlist.getVersion());
            statement.bindString(3, playlist.getDeviceId());
            statement.bindLong(4, playlist.getUpdatedAt());
            statement.bindLong(5, playlist.getCreatedAt());
            break;
         }
         default: {
            // Required text fields go straight to bindString; only the four optional ones are
            // checked for null first.
            PlaylistItemEntity item = (PlaylistItemEntity)value;
            statement.bindString(1, item.getId());
            statement.bindString(2, item.getPlaylistId());
            statement.bindString(3, item.getCreativeId());
            String optional = item.getCampaignId();
            // campaignId and the schedule fields are optional; a null value takes the bindNull()
            // path instead of bindString(), matching the nullable reads in PlaylistQueryCallable.
            if (optional == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, item.getCampaignId());
            }

            statement.bindString(5, item.getCreativeName());
            statement.bindString(6, item.getCreativeUrl());
            statement.bindString(7, item.getCreativeType());
            // duration and orderIndex are bound with bindLong and read back with getInt in
            // PlaylistQueryCallable.
            statement.bindLong(8, item.getDuration());
            statement.bindString(9, item.getChecksum());
            statement.bindLong(10, item.getOrderIndex());
            optional = item.getScheduleStartTime();
            if (optional == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, item.getScheduleStartTime());
            }

            optional = item.getScheduleEndTime();
            if (optional == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, item.getScheduleEndTime());
            }

            optional = item.getScheduleDaysOfWeek();
            if (optional == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, item.getScheduleDaysOfWeek());
            }
         }
      }

   }
}
