/*
 * Implements the playlist DAO on a Room database by turning each call into a prepared statement or
 * adapter plus a small callable that Room runs away from the caller. Reads acquire a pooled
 * RoomSQLiteQuery, bind the device, playlist or item id, and hand it to PlaylistQueryCallable with
 * a type code that picks the cursor mapping. Single writes go through CoroutinesRoom.execute with
 * inTransaction true, and the two combined writes go through RoomDatabaseKt.withTransaction. The
 * adapters and delete statements are built once in the constructor and kept as public fields, and
 * every callable receives this DAO so it can reach them and the database. The observing methods
 * return a Flow instead of suspending.
 */
package app.telemetry;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import com.mitefen.tvplayer.data.local.dao.CreativeDeleteQuery;
import com.mitefen.tvplayer.data.local.dao.EntityUpdateAdapter;

import com.mitefen.tvplayer.data.local.dao.PlaylistDao;
import com.mitefen.tvplayer.data.local.entity.PlaylistEntity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class PlaylistDaoImpl implements PlaylistDao {
   public final RoomDatabase database;
   public final PlaylistDeleteStatement deleteAllPlaylistsStatement;
   public final PlaylistDeleteStatement deletePlaylistStatement;
   public final PlaylistDeleteStatement deletePlaylistsByDeviceStatement;
   public final PlaylistInsertAdapter playlistInsertAdapter;
   public final PlaylistInsertAdapter playlistItemInsertAdapter;
   public final EntityUpdateAdapter playlistUpdateAdapter;

   public PlaylistDaoImpl(RoomDatabase database) {
      this.database = database;
      // Code 0 points the adapter at the playlists table; 1 falls to its playlist_items branch.
      this.playlistInsertAdapter = new PlaylistInsertAdapter(database, 0);
      this.playlistItemInsertAdapter = new PlaylistInsertAdapter(database, 1);
      // PlaylistSaveTask calls this adapter's handle() for updatePlaylist.
      this.playlistUpdateAdapter = new EntityUpdateAdapter(this, database, 2);
      // Codes 0, 1 and 2 pick DELETE by id, by deviceId, and of every row in
      // PlaylistDeleteStatement.
      this.deletePlaylistStatement = new PlaylistDeleteStatement(database, 0);
      this.deletePlaylistsByDeviceStatement = new PlaylistDeleteStatement(database, 1);
      this.deleteAllPlaylistsStatement = new PlaylistDeleteStatement(database, 2);
   }

   @Override
   public final Object deleteAllPlaylists(Continuation continuation) {
      // Each method takes a Continuation and returns Object because it is a Kotlin suspend
      // function seen from Java; true marks a write for Room. DeleteCallable gets no argument,
      // since this delete has nothing to bind.
      return CoroutinesRoom.execute(this.database, true, new DeleteCallable(1, this), continuation);
   }

   @Override
   public final Object deletePlaylist(String playlistId, Continuation continuation) {
      // Code 0 here and 1 in deletePlaylistsByDeviceId are the same codes the matching delete
      // statements were built with.
      return CoroutinesRoom.execute(this.database, true, new PlaylistStatementCallable(this, playlistId, 0), continuation);
   }

   @Override
   public final Object deletePlaylistsByDeviceId(String deviceId, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new PlaylistStatementCallable(this, deviceId, 1), continuation);
   }

   @Override
   public final Object getCurrentVersion(String deviceId, Continuation continuation) {
      // acquire's second argument is the number of ? placeholders, and bindString counts from 1.
      // The newest row for the device wins: with rows (updatedAt 100, version 3) and (updatedAt
      // 200, version 5) the result is 5, and null when the device has no row.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT version FROM playlists WHERE deviceId = ? ORDER BY updatedAt DESC LIMIT 1", 1);
      query.bindString(1, deviceId);
      return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new PlaylistQueryCallable(this, query, 6), continuation);
   }

   @Override
   public final Object getPlaylistByDeviceId(String deviceId, Continuation continuation) {
      // Same SQL as observePlaylist, but type 0 releases the statement after one read and returns
      // null when the device has no playlist.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlists WHERE deviceId = ? ORDER BY updatedAt DESC LIMIT 1", 1);
      query.bindString(1, deviceId);
      return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new PlaylistQueryCallable(this, query, 0), continuation);
   }

   @Override
   public final Object getPlaylistById(String id, Continuation continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlists WHERE id = ? LIMIT 1", 1);
      query.bindString(1, id);
      return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new PlaylistQueryCallable(this, query, 1), continuation);
   }

   @Override
   public final Object getPlaylistCount(Continuation continuation) {
      // There are no placeholders, so the count is 0 and nothing is bound; type 7 turns the single
      // COUNT row into an Integer, which is 0 for an empty table.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM playlists", 0);
      return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new PlaylistQueryCallable(this, query, 7), continuation);
   }

   @Override
   public final Object getPlaylistItemById(String id, Continuation continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlist_items WHERE id = ? LIMIT 1", 1);
      query.bindString(1, id);
      return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new PlaylistQueryCallable(this, query, 3), continuation);
   }

   @Override
   public final Object getPlaylistItems(String playlistId, Continuation continuation) {
      // Type 2 returns the playlist's items sorted by orderIndex, or an empty list when it has
      // none.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlist_items WHERE playlistId = ? ORDER BY orderIndex ASC", 1);
      query.bindString(1, playlistId);
      return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new PlaylistQueryCallable(this, query, 2), continuation);
   }

   @Override
   public final Object insertPlaylist(PlaylistEntity entity, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new PlaylistSaveTask(this, entity, 0), continuation);
   }

   @Override
   public final Object insertPlaylistItems(List items, Continuation continuation) {
      // The whole list goes to CreativeDeleteQuery with this DAO and code 3, in one write
      // execution.
      return CoroutinesRoom.execute(this.database, true, new CreativeDeleteQuery(this, 3, items), continuation);
   }

   @Override
   public final Object insertPlaylistWithItems(PlaylistEntity entity, List items, Continuation continuation) {
      // This method and replacePlaylistWithItems both run PlaylistTransactionLambda inside a
      // single withTransaction with the entity and items; only the mode differs, 0 here and 1
      // there.
      return RoomDatabaseKt.withTransaction(this.database, new PlaylistTransactionLambda(this, entity, items, 0), continuation);
   }

   @Override
   public final Flow observePlaylist(String deviceId) {
      // Type 4 rather than 0, so statement.release() is deferred to finalize instead of following the
      // first read. The tables array names the only table this query reads.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlists WHERE deviceId = ? ORDER BY updatedAt DESC LIMIT 1", 1);
      query.bindString(1, deviceId);
      // createFlow runs the same callable again each time Room reports a change to the playlists
      // table, so this one bound statement serves every emission.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"playlists"}, new PlaylistQueryCallable(this, query, 4));
   }

   @Override
   public final Flow observePlaylistItems(String playlistId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM playlist_items WHERE playlistId = ? ORDER BY orderIndex ASC", 1);
      query.bindString(1, playlistId);
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"playlist_items"}, new PlaylistQueryCallable(this, query, 5));
   }

   @Override
   public final Object replacePlaylistWithItems(PlaylistEntity entity, List items, Continuation continuation) {
      return RoomDatabaseKt.withTransaction(this.database, new PlaylistTransactionLambda(this, entity, items, 1), continuation);
   }

   @Override
   public final Object updatePlaylist(PlaylistEntity entity, Continuation continuation) {
      return CoroutinesRoom.execute(this.database, true, new PlaylistSaveTask(this, entity, 1), continuation);
   }
}
