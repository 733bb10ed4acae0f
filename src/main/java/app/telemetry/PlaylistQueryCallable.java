/*
 * Runs every read of PlaylistDaoImpl, with queryType choosing both the cursor mapping and how long
 * the statement lives. The codes are: 0 newest playlist for a device, 1 playlist by id, 2 items of
 * a playlist, 3 one item by id, 4 and 5 the observed forms of 0 and 2, 6 current version, and 7
 * playlist count. call() dispatches on the code to queryPlaylist(), queryPlaylistItems(),
 * queryInteger() or the inline item mapping, and each of these queries the DAO's database and
 * closes the cursor in a finally. One-shot types release the RoomSQLiteQuery back to Room's pool
 * after their single read, while types 4 and 5 keep it for repeated reads and release it in
 * finalize().
 */
package app.telemetry;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.mitefen.tvplayer.data.local.entity.PlaylistEntity;
import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * call() returns a PlaylistEntity, an ArrayList, a PlaylistItemEntity, an Integer or null
 * depending on queryType, so the caller must expect the type its code produces.
 */
public final class PlaylistQueryCallable implements Callable {
   // Selects which DAO query this callable runs.
   public final int queryType;
   /**
    * Only its database field is used, as the target of each query.
    */
   public final PlaylistDaoImpl dao;
   /**
    * The DAO binds it before construction; this callable only reads and releases it, and after
    * release() it must not be read again.
    */
   public final RoomSQLiteQuery statement;

   public PlaylistQueryCallable(PlaylistDaoImpl dao, RoomSQLiteQuery statement, int queryType) {
      this.queryType = queryType;
      this.dao = dao;
      this.statement = statement;
   }

   /**
    * Shared by types 0, 1 and 4, which run the same SELECT * shape on playlists; the branches
    * differ only in whether release() follows the read.
    */
   public final PlaylistEntity queryPlaylist() {
      switch (this.queryType) {
         case 0: {
            // false skips copying the cursor into memory, and null means no CancellationSignal
            // reaches the query.
            Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
            PlaylistEntity entity = null;

            try {
               // Column indexes are looked up by name before moveToFirst(), so a table without one
               // of these columns throws even when no row matches.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
               int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               // Only the first row is read because the queries end in LIMIT 1; an empty result
               // leaves entity null.
               if (cursor.moveToFirst()) {
                  String id = cursor.getString(idIndex);
                  int version = cursor.getInt(versionIndex);
                  String deviceId = cursor.getString(deviceIdIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  long createdAt = cursor.getLong(createdAtIndex);
                  entity = new PlaylistEntity(id, version, deviceId, updatedAt, createdAt);
               }

               // The return inside try still runs the finally, so the cursor is closed and the
               // statement released before the caller gets the entity.
               return entity;
            } finally {
               cursor.close();
               // One-shot query: this callable runs once, so statement.release() follows its single
               // read.
               this.statement.release();
            }
         }
         // Case 1 repeats case 0 step for step, so a change to the playlist columns has to be made
         // in all three branches.
         case 1: {
            Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
            PlaylistEntity entity = null;

            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
               int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               if (cursor.moveToFirst()) {
                  String id = cursor.getString(idIndex);
                  int version = cursor.getInt(versionIndex);
                  String deviceId = cursor.getString(deviceIdIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  long createdAt = cursor.getLong(createdAtIndex);
                  entity = new PlaylistEntity(id, version, deviceId, updatedAt, createdAt);
               }

               return entity;
            } finally {
               cursor.close();
               this.statement.release();
            }
         }
         // The default serves type 4 (observePlaylist). It does not call statement.release() after the
         // read; finalize does that for type 4.
         default: {
            // From call(), only type 4 reaches this branch.
            Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
            PlaylistEntity entity = null;

            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
               int deviceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               if (cursor.moveToFirst()) {
                  String id = cursor.getString(idIndex);
                  int version = cursor.getInt(versionIndex);
                  String deviceId = cursor.getString(deviceIdIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  long createdAt = cursor.getLong(createdAtIndex);
                  entity = new PlaylistEntity(id, version, deviceId, updatedAt, createdAt);
               }

               return entity;
            } finally {
               cursor.close();
            }
         }
      }
   }

   /**
    * Serves the single-column queries: 6 reads the version, and every other code, in practice 7
    * for the count, goes to the default. Column 0 is the only column either SELECT returns.
    */
   public final Integer queryInteger() {
      switch (this.queryType) {
         case 6: {
            Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

            Integer result;
            try {
               // Two cases give null: the device has no playlist, or the newest row's version is
               // SQL NULL. With version 5 in the newest row the result is Integer 5.
               if (cursor.moveToFirst() && !cursor.isNull(0)) {
                  result = cursor.getInt(0);
               } else {
                  result = null;
               }

               return result;
            } finally {
               cursor.close();
               this.statement.release();
            }
         }
         default: {
            // COUNT(*) returns exactly one row, so moveToFirst() succeeds and the 0 fallback
            // applies only if a query yields no row. For three playlists the result is 3.
            Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

            Integer result;
            try {
               if (cursor.moveToFirst()) {
                  result = cursor.getInt(0);
               } else {
                  result = 0;
               }

               return result;
            } finally {
               cursor.close();
               this.statement.release();
            }
         }
      }
   }

   /**
    * Shared by types 2 and 5, which run the same ordered SELECT on playlist_items.
    */
   public final ArrayList queryPlaylistItems() {
      switch (this.queryType) {
         case 2: {
            Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

            ArrayList items;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
               int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeId");
               int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaignId");
               int creativeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeName");
               int creativeUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeUrl");
               int creativeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeType");
               int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
               int checksumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checksum");
               int orderIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderIndex");
               int scheduleStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleStartTime");
               int scheduleEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleEndTime");
               int scheduleDaysOfWeekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleDaysOfWeek");
               // getCount() sizes the list up front. The rows arrive sorted by orderIndex from the
               // SQL and the loop keeps that order; no rows give an empty list, never null.
               items = new ArrayList(cursor.getCount());

               // moveToNext() starts before the first row, so the first call lands on row 0 and
               // the loop stops after the last.
               while (cursor.moveToNext()) {
                  String id = cursor.getString(idIndex);
                  String playlistId = cursor.getString(playlistIdIndex);
                  String creativeId = cursor.getString(creativeIdIndex);
                  String campaignId;
                  // Nullable columns are tested with isNull() first and stay null, mirroring the
                  // bindNull path in PlaylistInsertAdapter; the other text columns are read
                  // directly.
                  if (cursor.isNull(campaignIdIndex)) {
                     campaignId = null;
                  } else {
                     campaignId = cursor.getString(campaignIdIndex);
                  }

                  String creativeName = cursor.getString(creativeNameIndex);
                  String creativeUrl = cursor.getString(creativeUrlIndex);
                  String creativeType = cursor.getString(creativeTypeIndex);
                  int duration = cursor.getInt(durationIndex);
                  String checksum = cursor.getString(checksumIndex);
                  int orderIndex = cursor.getInt(orderIndexIndex);
                  String startTime;
                  if (cursor.isNull(scheduleStartTimeIndex)) {
                     startTime = null;
                  } else {
                     startTime = cursor.getString(scheduleStartTimeIndex);
                  }

                  String endTime;
                  if (cursor.isNull(scheduleEndTimeIndex)) {
                     endTime = null;
                  } else {
                     endTime = cursor.getString(scheduleEndTimeIndex);
                  }

                  String daysOfWeek;
                  if (cursor.isNull(scheduleDaysOfWeekIndex)) {
                     daysOfWeek = null;
                  } else {
                     daysOfWeek = cursor.getString(scheduleDaysOfWeekIndex);
                  }

                  // Constructor arguments follow the column order of the INSERT in
                  // PlaylistInsertAdapter.
                  items.add(new PlaylistItemEntity(id, playlistId, creativeId, campaignId, creativeName, creativeUrl, creativeType, duration, checksum, orderIndex, startTime, endTime, daysOfWeek));
               }
            } finally {
               cursor.close();
               this.statement.release();
            }

            // items is always assigned when this line is reached, since any exception in the try
            // leaves the method through the finally.
            return items;
         }
         // The default serves type 5 (observePlaylistItems). As with type 4, statement.release() is left
         // to finalize.
         default: {
            // This branch matches case 2 step for step except that release() is not called, so
            // keep both in step when columns change.
            Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

            ArrayList items;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
               int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeId");
               int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaignId");
               int creativeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeName");
               int creativeUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeUrl");
               int creativeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeType");
               int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
               int checksumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checksum");
               int orderIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderIndex");
               int scheduleStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleStartTime");
               int scheduleEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleEndTime");
               int scheduleDaysOfWeekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleDaysOfWeek");
               items = new ArrayList(cursor.getCount());

               while (cursor.moveToNext()) {
                  String id = cursor.getString(idIndex);
                  String playlistId = cursor.getString(playlistIdIndex);
                  String creativeId = cursor.getString(creativeIdIndex);
                  String campaignId;
                  if (cursor.isNull(campaignIdIndex)) {
                     campaignId = null;
                  } else {
                     campaignId = cursor.getString(campaignIdIndex);
                  }

                  String creativeName = cursor.getString(creativeNameIndex);
                  String creativeUrl = cursor.getString(creativeUrlIndex);
                  String creativeType = cursor.getString(creativeTypeIndex);
                  int duration = cursor.getInt(durationIndex);
                  String checksum = cursor.getString(checksumIndex);
                  int orderIndex = cursor.getInt(orderIndexIndex);
                  String startTime;
                  if (cursor.isNull(scheduleStartTimeIndex)) {
                     startTime = null;
                  } else {
                     startTime = cursor.getString(scheduleStartTimeIndex);
                  }

                  String endTime;
                  if (cursor.isNull(scheduleEndTimeIndex)) {
                     endTime = null;
                  } else {
                     endTime = cursor.getString(scheduleEndTimeIndex);
                  }

                  String daysOfWeek;
                  if (cursor.isNull(scheduleDaysOfWeekIndex)) {
                     daysOfWeek = null;
                  } else {
                     daysOfWeek = cursor.getString(scheduleDaysOfWeekIndex);
                  }

                  items.add(new PlaylistItemEntity(id, playlistId, creativeId, campaignId, creativeName, creativeUrl, creativeType, duration, checksum, orderIndex, startTime, endTime, daysOfWeek));
               }
            } finally {
               cursor.close();
            }

            return items;
         }
      }
   }

   // Observed queries keep their statement until this callable is collected.
   @Override
   public final void finalize() throws Throwable {
      // Only types 4 and 5 call statement.release() here, having skipped it after each read. For them
      // super.finalize() is not called.
      int type = this.queryType;
      // Type 4 goes to the outer else, type 5 to the inner else, and every other code to
      // super.finalize().
      if (type != 4) {
         if (type != 5) {
            super.finalize();
         } else {
            this.statement.release();
         }
      } else {
         this.statement.release();
      }
   }

   @Override
   public final Object call() {
      // Several types share one mapping method; that method's own switch decides whether
      // statement.release() runs after the read.
      switch (this.queryType) {
         case 0:
            return this.queryPlaylist();
         case 1:
            return this.queryPlaylist();
         case 2:
            return this.queryPlaylistItems();
         // Type 3 maps a single item row inline, with the same null handling as the list mapping,
         // and returns null when the id matches nothing.
         case 3: {
            Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);

            PlaylistItemEntity item;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
               int creativeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeId");
               int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaignId");
               int creativeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeName");
               int creativeUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeUrl");
               int creativeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creativeType");
               int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
               int checksumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checksum");
               int orderIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderIndex");
               int scheduleStartTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleStartTime");
               int scheduleEndTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleEndTime");
               int scheduleDaysOfWeekIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scheduleDaysOfWeek");
               // Only the first row is read; LIMIT 1 in the query keeps it to one.
               if (cursor.moveToFirst()) {
                  String id = cursor.getString(idIndex);
                  String playlistId = cursor.getString(playlistIdIndex);
                  String creativeId = cursor.getString(creativeIdIndex);
                  String campaignId;
                  if (cursor.isNull(campaignIdIndex)) {
                     campaignId = null;
                  } else {
                     campaignId = cursor.getString(campaignIdIndex);
                  }

                  String creativeName = cursor.getString(creativeNameIndex);
                  String creativeUrl = cursor.getString(creativeUrlIndex);
                  String creativeType = cursor.getString(creativeTypeIndex);
                  int duration = cursor.getInt(durationIndex);
                  String checksum = cursor.getString(checksumIndex);
                  int orderIndex = cursor.getInt(orderIndexIndex);
                  String startTime;
                  if (cursor.isNull(scheduleStartTimeIndex)) {
                     startTime = null;
                  } else {
                     startTime = cursor.getString(scheduleStartTimeIndex);
                  }

                  String endTime;
                  if (cursor.isNull(scheduleEndTimeIndex)) {
                     endTime = null;
                  } else {
                     endTime = cursor.getString(scheduleEndTimeIndex);
                  }

                  String daysOfWeek;
                  if (cursor.isNull(scheduleDaysOfWeekIndex)) {
                     daysOfWeek = null;
                  } else {
                     daysOfWeek = cursor.getString(scheduleDaysOfWeekIndex);
                  }

                  item = new PlaylistItemEntity(id, playlistId, creativeId, campaignId, creativeName, creativeUrl, creativeType, duration, checksum, orderIndex, startTime, endTime, daysOfWeek);
               } else {
                  item = null;
               }

               return item;
            } finally {
               cursor.close();
               // Each getPlaylistItemById call acquires a new statement and callable, so this
               // statement is not read again after release.
               this.statement.release();
            }
         }
         case 4:
            return this.queryPlaylist();
         case 5:
            return this.queryPlaylistItems();
         case 6:
            return this.queryInteger();
         // Any unlisted code, in practice 7 from getPlaylistCount, goes to queryInteger()'s
         // default branch, which returns 0 rather than null when there is no row.
         default:
            return this.queryInteger();
      }
   }
}
