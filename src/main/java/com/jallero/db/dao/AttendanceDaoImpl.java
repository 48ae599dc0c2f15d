/*
 * Stores and reads Attendance records in a Room-managed SQLite table. An insertion adapter maps
 * each Attendance field to one of twelve positional parameters, and insert runs that adapter
 * inside a transaction. getAttendancesBetween binds the two time bounds into a pooled query once.
 * It then hands RxRoom a callable that reruns that query and rebuilds the whole list each time the
 * Attendance table is reported changed. Reading and writing both depend on the same column names,
 * so the two mappings must follow the table schema together.
 */
package com.jallero.db.dao;

import android.database.Cursor;

import androidx.room.RxRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.new_.Attendance;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

public final class AttendanceDaoImpl extends AttendanceDao {
  /**
   * Database shared by the insert transaction and by every query the Flowable reruns.
   */
  private final RoomDatabase __db;

  /**
   * Built once per instance and reused for each insert; it holds the compiled statement for the
   * INSERT below.
   */
  private final EntityInsertionAdapter<Attendance> __insertionAdapterOfAttendance;

  public AttendanceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttendance = new EntityInsertionAdapter<Attendance>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing key overwrite it instead of
        // failing the insert. The column order here fixes the placeholder indexes used in bind.
        return "INSERT OR REPLACE INTO `Attendance`(`description`,`fileId`,`id`,`isCurrentLocation`,`isCurrentTime`,`latitude`,`locationName`,`locationShortName`,`longitude`,`time`,`type`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attendance value) {
        // Nullable strings are bound as SQL NULL because bindString does not accept null.
        if (value.getDescription() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDescription());
        }
        stmt.bindLong(2, value.getFileId());
        stmt.bindLong(3, value.getId());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the reader turns any nonzero
        // value back into true.
        _tmp = value.isCurrentLocation() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCurrentTime() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindDouble(6, value.getLatitude());
        if (value.getLocationName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocationName());
        }
        if (value.getLocationShortName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocationShortName());
        }
        stmt.bindDouble(9, value.getLongitude());
        stmt.bindLong(10, value.getTime());
        stmt.bindLong(11, value.getType());
        stmt.bindLong(12, value.getUserId());
      }
    };
  }

  @Override
  public void insert(Attendance attendance) {
    // The transaction commits only if setTransactionSuccessful ran; if the insert throws,
    // endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttendance.insert(attendance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Attendance>> getAttendancesBetween(long start, long end) {
    // Both bounds are exclusive: with start 100 and end 200, a record at time 100 or 200 is left
    // out, and if start is at least end the list is empty. Newest records come first.
    final String _sql = "SELECT * FROM Attendance WHERE time > ? and time < ? ORDER BY time DESC";
    // The statement comes from Room's pool with two argument slots and is bound once; every rerun
    // of the callable reuses these bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    // The callable reruns whenever Room invalidates the Attendance table, so subscribers get a
    // fresh list after each write to it.
    return RxRoom.createFlowable(__db, new String[]{"Attendance"}, new Callable<List<Attendance>>() {
      @Override
      public List<Attendance> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong data.
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("fileId");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIsCurrentLocation = _cursor.getColumnIndexOrThrow("isCurrentLocation");
          final int _cursorIndexOfIsCurrentTime = _cursor.getColumnIndexOrThrow("isCurrentTime");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("locationName");
          final int _cursorIndexOfLocationShortName = _cursor.getColumnIndexOrThrow("locationShortName");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          // The cursor's row count presizes the list; an empty range yields an empty list, not
          // null.
          final List<Attendance> _result = new ArrayList<Attendance>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Attendance _item;
            final String _tmpDescription;
            // getString returns null for a NULL column, which matches how insert stores absent
            // strings.
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpCurrentLocation;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrentLocation);
            _tmpCurrentLocation = _tmp != 0;
            final boolean _tmpCurrentTime;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrentTime);
            _tmpCurrentTime = _tmp_1 != 0;
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            final String _tmpLocationShortName;
            _tmpLocationShortName = _cursor.getString(_cursorIndexOfLocationShortName);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _item = new Attendance(_tmpDescription,_tmpFileId,_tmpId,_tmpCurrentLocation,_tmpCurrentTime,_tmpLatitude,_tmpLocationName,_tmpLocationShortName,_tmpLongitude,_tmpTime,_tmpType,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is garbage-collected, since
        // every rerun needs its bindings.
        _statement.release();
      }
    });
  }
}
