/*
 * Implements UserStatisticDao on a Room database for the AttendanceUserStatistic table. The
 * constructor builds an eight-slot INSERT OR REPLACE adapter and a shared DELETE statement.
 * deleteAll and insert each use their own transaction, and replace wraps both in an outer one.
 * getStatistic emits the first row through an RxRoom Flowable that rereads on each change to the
 * table.
 */
package com.jallero.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.new_.AttendanceUserStatistic;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

public final class UserStatisticDaoImpl extends UserStatisticDao {
    private final RoomDatabase database;

    /**
     * Fills id plus seven counters; bind slot numbers follow the column list in createQuery.
     */
    private final EntityInsertionAdapter<AttendanceUserStatistic> insertAdapter;

    private final SharedSQLiteStatement deleteAdapter;

    public UserStatisticDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<AttendanceUserStatistic>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound 0 into NULL for id; for example, a getUpdateTime of 0
                // stores NULL and 1500 stores 1500.
                return "INSERT OR REPLACE INTO `AttendanceUserStatistic`(`id`,`actual`,`early`,`lack`,`late`,`should`,`holiday`,`absent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AttendanceUserStatistic value) {
                // getUpdateTime is written to id; getStatistic reads id back through
                // setUpdateTime.
                stmt.bindLong(1, value.getUpdateTime());
                stmt.bindLong(2, value.getActual());
                stmt.bindLong(3, value.getEarly());
                stmt.bindLong(4, value.getLack());
                stmt.bindLong(5, value.getLate());
                stmt.bindLong(6, value.getShould());
                stmt.bindLong(7, value.getHoliday());
                stmt.bindLong(8, value.getAbsent());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM AttendanceUserStatistic";
            }
        };
    }

    @Override
    public void deleteAll() {
        // The shared statement goes back in finally, after endTransaction, even when the delete
        // throws.
        final SupportSQLiteStatement stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(stmt);
        }
    }

    @Override
    public void insert(AttendanceUserStatistic userStatistic) {
        // A throwing insert skips setTransactionSuccessful, so endTransaction rolls it back.
        database.beginTransaction();
        try {
            insertAdapter.insert(userStatistic);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flowable<AttendanceUserStatistic> getStatistic() {
        // Only the first row is read; LIMIT 1 keeps the cursor to one row at most.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM AttendanceUserStatistic LIMIT 1", 0);
        // RxRoom reruns the callable after writes to AttendanceUserStatistic.
        return RxRoom.createFlowable(this.database, new String[]{"AttendanceUserStatistic"}, new Callable<AttendanceUserStatistic>() {
            @Override
            public AttendanceUserStatistic call() {
                final Cursor cursor = database.query(statement);
                try {
                    // Columns are resolved by name once; a missing one throws before any row is
                    // read.
                    final int idIndex = cursor.getColumnIndexOrThrow("id");
                    final int actualIndex = cursor.getColumnIndexOrThrow("actual");
                    final int earlyIndex = cursor.getColumnIndexOrThrow("early");
                    final int lackIndex = cursor.getColumnIndexOrThrow("lack");
                    final int lateIndex = cursor.getColumnIndexOrThrow("late");
                    final int shouldIndex = cursor.getColumnIndexOrThrow("should");
                    final int holidayIndex = cursor.getColumnIndexOrThrow("holiday");
                    final int absentIndex = cursor.getColumnIndexOrThrow("absent");
                    AttendanceUserStatistic result;
                    // An empty table yields null.
                    if (cursor.moveToFirst()) {
                        final int tmpActual = cursor.getInt(actualIndex);
                        final int tmpEarly = cursor.getInt(earlyIndex);
                        final int tmpLack = cursor.getInt(lackIndex);
                        final int tmpLate = cursor.getInt(lateIndex);
                        final int tmpShould = cursor.getInt(shouldIndex);
                        final int tmpHoliday = cursor.getInt(holidayIndex);
                        final int tmpAbsent = cursor.getInt(absentIndex);
                        // Values are passed in the order actual, early, lack, late, should,
                        // holiday, absent; all are int, so a swap would compile without error.
                        result = new AttendanceUserStatistic(tmpActual, tmpEarly, tmpLack, tmpLate, tmpShould, tmpHoliday, tmpAbsent);
                        result.setUpdateTime(cursor.getLong(idIndex));
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    // Closed in finally so the cursor is released even when a read fails.
                    cursor.close();
                }
            }

            // Returns the pooled query once the callable is collected
            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public void replace(AttendanceUserStatistic userStatistic) {
        // deleteAll and insert nest their transactions in this one, so nothing commits until it
        // ends, and a failed insert restores the removed row.
        database.beginTransaction();
        try {
            super.replace(userStatistic);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
