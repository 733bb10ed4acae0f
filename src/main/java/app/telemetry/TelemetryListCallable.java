/*
 * Performs one batch write on telemetry_events from a list of events or ids and returns Unit.
 * call() always delegates to executeOperation, which switches on operation. Operation 0 hands the
 * whole list to the insert adapter. Operation 1 and any other value build an UPDATE or a DELETE
 * with one placeholder per id, bind the ids in list order and execute the statement once. Every
 * path ends its transaction in finally, so an exception rolls the write back and still reaches the
 * caller.
 */
package app.telemetry;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Write task on telemetry_events. Each operation commits only if its statement completes without
 * throwing.
 */
public final class TelemetryListCallable implements Callable {
   // 0 inserts events, 1 marks them uploaded, anything else deletes them.
   public final int operation;
   public final TelemetryDao_Impl dao;
   /**
    * Raw List, read only when executeOperation runs. Operation 0 needs elements the insert adapter
    * accepts, and every other operation needs Long ids. The constructor keeps the caller's
    * reference, so changes made to the list before call() runs are seen.
    */
   public final List ids;

   public TelemetryListCallable(TelemetryDao_Impl dao, List ids, int operation) {
      this.operation = operation;
      this.dao = dao;
      this.ids = ids;
   }

   /**
    * Every arm returns Unit, and the row count from executeUpdateDelete is discarded.
    */
   public final Unit executeOperation() {
      switch (this.operation) {
         case 0:
            dao.__db.beginTransaction();

            try {
               // For operation 0 the list is passed to the insert adapter unchanged; its elements
               // are not read as Long here.
               dao.__insertAdapterOfTelemetryEventEntity.insert(ids);
               dao.__db.setTransactionSuccessful();
            } finally {
               dao.__db.endTransaction();
            }

            return Unit.INSTANCE;
         case 1:
            StringBuilder updateSql = new StringBuilder();
            updateSql.append("UPDATE telemetry_events SET uploaded = 1 WHERE id IN (");
            // The loop below binds one value per id at positions 1..n, so the IN list must hold
            // exactly ids.size() placeholders. For example, ids [7, 9, 12] bind to positions 1, 2
            // and 3.
            StringUtil.appendPlaceholders(updateSql, ids.size());
            // With an empty ids list no placeholders are appended, and the loop below binds
            // nothing.
            updateSql.append(")");
            SupportSQLiteStatement updateStatement = dao.__db.compileStatement(updateSql.toString());
            // Bind positions are 1-based, so the counter starts at 1 and rises once per id in
            // iteration order.
            int updateIndex = 1;
            Iterator updateIterator = ids.iterator();

            while (updateIterator.hasNext()) {
               // Each element must be a Long. Another type throws ClassCastException and a null
               // element throws NullPointerException, both before the transaction begins.
               Long id = (Long)updateIterator.next();
               updateStatement.bindLong(updateIndex, id.longValue());

               ++updateIndex;
            }

            // The statement is compiled and bound outside the transaction and only executed inside
            // it, so a failed execution leaves no rows changed.
            dao.__db.beginTransaction();

            try {
               updateStatement.executeUpdateDelete();
               dao.__db.setTransactionSuccessful();
            } finally {
               dao.__db.endTransaction();
            }

            return Unit.INSTANCE;
         default:
            StringBuilder deleteSql = new StringBuilder();
            // Same placeholder rule as the update: one per id, bound from position 1.
            deleteSql.append("DELETE FROM telemetry_events WHERE id IN (");
            StringUtil.appendPlaceholders(deleteSql, ids.size());
            deleteSql.append(")");
            SupportSQLiteStatement deleteStatement = dao.__db.compileStatement(deleteSql.toString());
            int deleteIndex = 1;
            Iterator deleteIterator = ids.iterator();

            while (deleteIterator.hasNext()) {
               // Same cast rule as the update: a non-Long or null id throws before any transaction
               // begins.
               Long id = (Long)deleteIterator.next();
               deleteStatement.bindLong(deleteIndex, id.longValue());

               ++deleteIndex;
            }

            dao.__db.beginTransaction();

            try {
               deleteStatement.executeUpdateDelete();
               dao.__db.setTransactionSuccessful();
            } finally {
               dao.__db.endTransaction();
            }

            return Unit.INSTANCE;
      }
   }

   @Override
   public final Object call() {
      // Every arm makes the same executeOperation call, which switches on operation again, so this
      // switch only returns Unit.
      switch (this.operation) {
         case 0:
            this.executeOperation();
            return Unit.INSTANCE;
         case 1:
            this.executeOperation();
            return Unit.INSTANCE;
         default:
            this.executeOperation();
            return Unit.INSTANCE;
      }
   }
}
