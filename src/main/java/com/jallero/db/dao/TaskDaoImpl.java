/*
 * Persists Task records in the Task table and reads them back as an observable list. insert writes
 * a whole batch through an OR REPLACE adapter inside one transaction. deleteAll empties the table
 * through a reused shared statement. getTasks wraps a SELECT of all rows in an RxRoom Flowable
 * that rebuilds the list whenever the table changes. The fourteen columns are matched to Task
 * fields by position when writing and by name when reading, so both mappings must follow the
 * schema. Calling deleteAll and then insert replaces the stored set, but in two separate
 * transactions.
 */
package com.jallero.db.dao;

import android.database.Cursor;

import androidx.room.RxRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.new_.MyTask.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

public final class TaskDaoImpl extends TaskDao {
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for every task in every batch.
   */
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  /**
   * Shared DELETE statement that deleteAll borrows and returns after each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TaskDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a task whose row conflicts with a stored one overwrite it, so inserting
        // an already stored task updates it rather than failing. Placeholder order follows this
        // column list: createTime is 1 and recordId is 14.
        return "INSERT OR REPLACE INTO `Task`(`createTime`,`descriptionText`,`descriptionVoice`,`endTime`,`id`,`location`,`rework`,`senderId`,`senderName`,`startTime`,`status`,`type`,`category`,`recordId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        stmt.bindLong(1, value.getCreateTime());
        // Each nullable string is bound as SQL NULL because bindString does not accept null.
        if (value.getDescriptionText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescriptionText());
        }
        if (value.getDescriptionVoice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescriptionVoice());
        }
        stmt.bindLong(4, value.getEndTime());
        stmt.bindLong(5, value.getId());
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        final int _tmp;
        // rework is stored as 1 or 0 and is read back as true for any nonzero value.
        _tmp = value.isRework() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getSenderId());
        if (value.getSenderName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSenderName());
        }
        stmt.bindLong(10, value.getStartTime());
        stmt.bindLong(11, value.getStatus());
        stmt.bindLong(12, value.getType());
        stmt.bindLong(13, value.getCategory());
        stmt.bindLong(14, value.getRecordId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Task";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<Task> tasks) {
    // The whole list goes in one transaction: if the third of five tasks fails, the first two are
    // rolled back too. An empty list commits with no rows written.
    __db.beginTransaction();
    try {
      // The adapter loops over the list, rebinding the same compiled statement for each task.
      __insertionAdapterOfTask.insert(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after it, so the shared slot
    // is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<Task>> getTasks() {
    // With no ORDER BY, the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM Task";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each commit that touches Task invalidates it and makes Room rerun the callable, which emits
    // a fresh full list.
    return RxRoom.createFlowable(__db, new String[]{"Task"}, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so reading does not depend on column order; a missing
          // column throws.
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfDescriptionText = _cursor.getColumnIndexOrThrow("descriptionText");
          final int _cursorIndexOfDescriptionVoice = _cursor.getColumnIndexOrThrow("descriptionVoice");
          final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("endTime");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
          final int _cursorIndexOfRework = _cursor.getColumnIndexOrThrow("rework");
          final int _cursorIndexOfSenderId = _cursor.getColumnIndexOrThrow("senderId");
          final int _cursorIndexOfSenderName = _cursor.getColumnIndexOrThrow("senderName");
          final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfRecordId = _cursor.getColumnIndexOrThrow("recordId");
          // The list is presized from the row count; an empty table gives an empty list.
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Task _item;
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpDescriptionText;
            _tmpDescriptionText = _cursor.getString(_cursorIndexOfDescriptionText);
            final String _tmpDescriptionVoice;
            _tmpDescriptionVoice = _cursor.getString(_cursorIndexOfDescriptionVoice);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            final boolean _tmpRework;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRework);
            _tmpRework = _tmp != 0;
            final long _tmpSenderId;
            _tmpSenderId = _cursor.getLong(_cursorIndexOfSenderId);
            final String _tmpSenderName;
            _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpCategory;
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            final long _tmpRecordId;
            _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            // Arguments are passed in the same order as the INSERT column list and must match the
            // order of Task's constructor parameters.
            _item = new Task(_tmpCreateTime,_tmpDescriptionText,_tmpDescriptionVoice,_tmpEndTime,_tmpId,_tmpLocation,_tmpRework,_tmpSenderId,_tmpSenderName,_tmpStartTime,_tmpStatus,_tmpType,_tmpCategory,_tmpRecordId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a mapping failure does not leak it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the callable is collected, since each rerun
        // reuses it.
        _statement.release();
      }
    });
  }
}
