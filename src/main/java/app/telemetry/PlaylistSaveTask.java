/*
 * Runs a playlist insert (operation 0) or update (any other code) inside an explicit database
 * transaction for PlaylistDaoImpl, and returns Unit to the coroutine that awaits it.
 */
package app.telemetry;

import com.mitefen.tvplayer.data.local.entity.PlaylistEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PlaylistSaveTask implements Callable {
   // 0 inserts the playlist, anything else updates it.
   public final int operation;
   public final PlaylistDaoImpl dao;
   public final PlaylistEntity entity;

   public PlaylistSaveTask(PlaylistDaoImpl dao, PlaylistEntity entity, int operation) {
      this.operation = operation;
      this.dao = dao;
      this.entity = entity;
   }

   public final Unit saveEntity() {
      switch (this.operation) {
         case 0:
            // setTransactionSuccessful() is reached only if insert() returns; if insert() throws,
            // endTransaction() in the finally rolls the insert back instead of committing it.
            dao.database.beginTransaction();

            try {
               dao.playlistInsertAdapter.insert(entity);
               dao.database.setTransactionSuccessful();
            } finally {
               dao.database.endTransaction();
            }

            return Unit.INSTANCE;
         default:
            dao.database.beginTransaction();

            try {
               dao.playlistUpdateAdapter.handle(entity);
               dao.database.setTransactionSuccessful();
            } finally {
               dao.database.endTransaction();
            }

            return Unit.INSTANCE;
      }
   }

   @Override
   public final Object call() {
      // saveEntity()'s own switch decides between insert and update, so both branches here do the
      // same thing.
      switch (this.operation) {
         case 0:
            this.saveEntity();
            return Unit.INSTANCE;
         default:
            this.saveEntity();
            return Unit.INSTANCE;
      }
   }
}
