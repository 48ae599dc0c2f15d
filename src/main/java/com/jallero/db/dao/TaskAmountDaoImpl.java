/*
 * Keeps task counts in the TaskAmount table. insert writes one row through an OR REPLACE adapter.
 * deleteAll empties the table through a reusable shared statement. getAmount streams the first row
 * as a Flowable that reruns whenever the table changes, and replace wraps the base class's logic
 * in one transaction. The row's id column holds the object's timestamp, both when it is bound and
 * when it is read back.
 */
package com.jallero.db.dao;

import android.database.Cursor;

import androidx.room.RxRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.new_.TaskAmount;

import java.util.concurrent.Callable;

import io.reactivex.Flowable;

public final class TaskAmountDaoImpl extends TaskAmountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskAmount> __insertionAdapterOfTaskAmount;

  /**
   * Holds one compiled DELETE statement that deleteAll borrows and hands back on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TaskAmountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskAmount = new EntityInsertionAdapter<TaskAmount>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a new row that conflicts with a stored one overwrite it instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `TaskAmount`(`id`,`executeDone`,`executeOverdue`,`executeUndone`,`relativeDone`,`relativeOverdue`,`relativeUndone`,`responsibleDone`,`responsibleOverdue`,`responsibleUndone`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskAmount value) {
        // The id column, index 1, is filled from getTimestamp; getAmount restores it with
        // setTimestamp.
        stmt.bindLong(1, value.getTimestamp());
        stmt.bindLong(2, value.getExecuteDone());
        stmt.bindLong(3, value.getExecuteOverdue());
        stmt.bindLong(4, value.getExecuteUndone());
        stmt.bindLong(5, value.getRelativeDone());
        stmt.bindLong(6, value.getRelativeOverdue());
        stmt.bindLong(7, value.getRelativeUndone());
        stmt.bindLong(8, value.getResponsibleDone());
        stmt.bindLong(9, value.getResponsibleOverdue());
        stmt.bindLong(10, value.getResponsibleUndone());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TaskAmount";
        return _query;
      }
    };
  }

  @Override
  public void insert(TaskAmount amount) {
    // If the insert throws, no success mark is set and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskAmount.insert(amount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after it ends, so it goes back
    // to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it changes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<TaskAmount> getAmount() {
    // LIMIT 1 means at most one TaskAmount is built per run, even if the table holds several rows.
    final String _sql = "SELECT * FROM TaskAmount LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable whenever TaskAmount is invalidated, for example after insert or
    // deleteAll commits.
    return RxRoom.createFlowable(__db, new String[]{"TaskAmount"}, new Callable<TaskAmount>() {
      @Override
      public TaskAmount call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfExecuteDone = _cursor.getColumnIndexOrThrow("executeDone");
          final int _cursorIndexOfExecuteOverdue = _cursor.getColumnIndexOrThrow("executeOverdue");
          final int _cursorIndexOfExecuteUndone = _cursor.getColumnIndexOrThrow("executeUndone");
          final int _cursorIndexOfRelativeDone = _cursor.getColumnIndexOrThrow("relativeDone");
          final int _cursorIndexOfRelativeOverdue = _cursor.getColumnIndexOrThrow("relativeOverdue");
          final int _cursorIndexOfRelativeUndone = _cursor.getColumnIndexOrThrow("relativeUndone");
          final int _cursorIndexOfResponsibleDone = _cursor.getColumnIndexOrThrow("responsibleDone");
          final int _cursorIndexOfResponsibleOverdue = _cursor.getColumnIndexOrThrow("responsibleOverdue");
          final int _cursorIndexOfResponsibleUndone = _cursor.getColumnIndexOrThrow("responsibleUndone");
          final TaskAmount _result;
          // An empty table takes the else branch and yields null rather than an object with zero
          // counts.
          if(_cursor.moveToFirst()) {
            final int _tmpExecuteDone;
            _tmpExecuteDone = _cursor.getInt(_cursorIndexOfExecuteDone);
            final int _tmpExecuteOverdue;
            _tmpExecuteOverdue = _cursor.getInt(_cursorIndexOfExecuteOverdue);
            final int _tmpExecuteUndone;
            _tmpExecuteUndone = _cursor.getInt(_cursorIndexOfExecuteUndone);
            final int _tmpRelativeDone;
            _tmpRelativeDone = _cursor.getInt(_cursorIndexOfRelativeDone);
            final int _tmpRelativeOverdue;
            _tmpRelativeOverdue = _cursor.getInt(_cursorIndexOfRelativeOverdue);
            final int _tmpRelativeUndone;
            _tmpRelativeUndone = _cursor.getInt(_cursorIndexOfRelativeUndone);
            final int _tmpResponsibleDone;
            _tmpResponsibleDone = _cursor.getInt(_cursorIndexOfResponsibleDone);
            final int _tmpResponsibleOverdue;
            _tmpResponsibleOverdue = _cursor.getInt(_cursorIndexOfResponsibleOverdue);
            final int _tmpResponsibleUndone;
            _tmpResponsibleUndone = _cursor.getInt(_cursorIndexOfResponsibleUndone);
            // The constructor takes only the nine counters, so the id value is copied into the
            // timestamp afterwards.
            _result = new TaskAmount(_tmpExecuteDone,_tmpExecuteOverdue,_tmpExecuteUndone,_tmpRelativeDone,_tmpRelativeOverdue,_tmpRelativeUndone,_tmpResponsibleDone,_tmpResponsibleOverdue,_tmpResponsibleUndone);
            _result.setTimestamp(_cursor.getLong(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned when the callable is collected; until then each rerun
        // reuses it.
        _statement.release();
      }
    });
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public void replace(TaskAmount amount) {
    // If super.replace throws, every write it made is rolled back, so a partial save is never kept.
    __db.beginTransaction();
    try {
      super.replace(amount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
