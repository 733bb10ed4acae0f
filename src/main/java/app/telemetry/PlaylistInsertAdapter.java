package app.telemetry;

import androidx.room.RoomDatabase;
import androidx.room.j_2;

import com.mitefen.tvplayer.data.local.entity.PlaylistEntity;
import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity;

/**
 * Insert adapter for playlists (entityType 0) or playlist items (any other value); PlaylistDaoImpl
 * holds one instance per table.
 */
public final class PlaylistInsertAdapter extends j_2 {
   // 0 inserts playlists, anything else playlist items.
   public final int entityType;

   public PlaylistInsertAdapter(RoomDatabase database, int entityType) {
      super(database, 1);
      this.entityType = entityType;
   }

   @Override
   public final String b() {
      switch (this.entityType) {
         case 0:
            // INSERT OR REPLACE: a row whose key conflicts with an existing one replaces it
            // instead of failing, so inserting the same id again overwrites it.
            return "INSERT OR REPLACE INTO `playlists` (`id`,`version`,`deviceId`,`updatedAt`,`createdAt`) VALUES (?,?,?,?,?)";
         default:
            return "INSERT OR REPLACE INTO `playlist_items` (`id`,`playlistId`,`creativeId`,`campaignId`,`creativeName`,`creativeUrl`,`creativeType`,`duration`,`checksum`,`orderIndex`,`scheduleStartTime`,`scheduleEndTime`,`scheduleDaysOfWeek`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
   }

   @Override
   public final void k(m3.h_2 statement, Object value) {
      switch (this.entityType) {
         case 0: {
            PlaylistEntity playlist = (PlaylistEntity)value;
            statement.l(1, playlist.getId());
            statement.N(2, playlist.getVersion());
            statement.l(3, playlist.getDeviceId());
            statement.N(4, playlist.getUpdatedAt());
            statement.N(5, playlist.getCreatedAt());
            break;
         }
         default: {
            PlaylistItemEntity item = (PlaylistItemEntity)value;
            statement.l(1, item.getId());
            statement.l(2, item.getPlaylistId());
            statement.l(3, item.getCreativeId());
            String optional = item.getCampaignId();
            // campaignId and the schedule fields are optional; a null value takes the w() path
            // instead of l(), matching the nullable reads in PlaylistQueryCallable.
            if (optional == null) {
               statement.w(4);
            } else {
               statement.l(4, item.getCampaignId());
            }

            statement.l(5, item.getCreativeName());
            statement.l(6, item.getCreativeUrl());
            statement.l(7, item.getCreativeType());
            statement.N(8, item.getDuration());
            statement.l(9, item.getChecksum());
            statement.N(10, item.getOrderIndex());
            optional = item.getScheduleStartTime();
            if (optional == null) {
               statement.w(11);
            } else {
               statement.l(11, item.getScheduleStartTime());
            }

            optional = item.getScheduleEndTime();
            if (optional == null) {
               statement.w(12);
            } else {
               statement.l(12, item.getScheduleEndTime());
            }

            optional = item.getScheduleDaysOfWeek();
            if (optional == null) {
               statement.w(13);
            } else {
               statement.l(13, item.getScheduleDaysOfWeek());
            }
         }
      }

   }
}
