/*
 * Implements ProjectStatisticDao on a Room database for the AttendanceProjectStatistic table. The
 * constructor prepares a twelve-slot INSERT OR REPLACE adapter and a shared DELETE statement.
 * deleteAll and insert each run in a transaction, and replace wraps the inherited
 * delete-then-insert in one outer transaction. getStatistic turns a one-row SELECT into an RxRoom
 * Flowable that rereads whenever the table is written.
 */
package com.jallero.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.new_.AttendanceProjectStatistic;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

public final class ProjectStatisticDaoImpl extends ProjectStatisticDao {
    private final RoomDatabase database;

    /**
     * Maps the eleven counters plus the id slot; slot numbers in bind must follow the column list
     * in createQuery.
     */
    private final EntityInsertionAdapter<AttendanceProjectStatistic> insertAdapter;

    /**
     * Reusable DELETE for the whole table, acquired and released around each deleteAll.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public ProjectStatisticDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<AttendanceProjectStatistic>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in id when the bound value is 0, so a record whose
                // getTimestamp is 0 is written with a NULL id rather than 0; any other value is
                // stored as given.
                return "INSERT OR REPLACE INTO `AttendanceProjectStatistic`(`id`,`abnormal`,`actual`,`early`,`lack`,`late`,`leave`,`normal`,`should`,`absent`,`attend`,`total`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AttendanceProjectStatistic value) {
                // getTimestamp fills the id column; getStatistic restores it with setTimestamp.
                stmt.bindLong(1, value.getTimestamp());
                stmt.bindLong(2, value.getAbnormal());
                stmt.bindLong(3, value.getActual());
                stmt.bindLong(4, value.getEarly());
                stmt.bindLong(5, value.getLack());
                stmt.bindLong(6, value.getLate());
                stmt.bindLong(7, value.getLeave());
                stmt.bindLong(8, value.getNormal());
                stmt.bindLong(9, value.getShould());
                stmt.bindLong(10, value.getAbsent());
                stmt.bindLong(11, value.getAttend());
                stmt.bindLong(12, value.getTotal());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM AttendanceProjectStatistic";
            }
        };
    }

    @Override
    public void deleteAll() {
        // Released in finally after endTransaction, so the shared statement is returned even if
        // the delete fails.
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
    public void insert(AttendanceProjectStatistic projectStatistic) {
        // If the insert throws, the transaction is not marked successful and endTransaction rolls
        // it back.
        database.beginTransaction();
        try {
            insertAdapter.insert(projectStatistic);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flowable<AttendanceProjectStatistic> getStatistic() {
        // At most one row is read; any other rows are ignored.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM AttendanceProjectStatistic LIMIT 1", 0);
        // RxRoom reruns the callable after each write to AttendanceProjectStatistic.
        return RxRoom.createFlowable(this.database, new String[]{"AttendanceProjectStatistic"}, new Callable<AttendanceProjectStatistic>() {
            @Override
            public AttendanceProjectStatistic call() {
                final Cursor cursor = database.query(statement);
                try {
                    // Column positions come from names, so SELECT * order does not matter; a
                    // missing column throws before any row is read.
                    final int idIndex = cursor.getColumnIndexOrThrow("id");
                    final int abnormalIndex = cursor.getColumnIndexOrThrow("abnormal");
                    final int actualIndex = cursor.getColumnIndexOrThrow("actual");
                    final int earlyIndex = cursor.getColumnIndexOrThrow("early");
                    final int lackIndex = cursor.getColumnIndexOrThrow("lack");
                    final int lateIndex = cursor.getColumnIndexOrThrow("late");
                    final int leaveIndex = cursor.getColumnIndexOrThrow("leave");
                    final int normalIndex = cursor.getColumnIndexOrThrow("normal");
                    final int shouldIndex = cursor.getColumnIndexOrThrow("should");
                    final int absentIndex = cursor.getColumnIndexOrThrow("absent");
                    final int attendIndex = cursor.getColumnIndexOrThrow("attend");
                    final int totalIndex = cursor.getColumnIndexOrThrow("total");
                    AttendanceProjectStatistic result;
                    // An empty table yields null instead of a statistic.
                    if (cursor.moveToFirst()) {
                        final int tmpAbnormal = cursor.getInt(abnormalIndex);
                        final int tmpActual = cursor.getInt(actualIndex);
                        final int tmpEarly = cursor.getInt(earlyIndex);
                        final int tmpLack = cursor.getInt(lackIndex);
                        final int tmpLate = cursor.getInt(lateIndex);
                        final int tmpLeave = cursor.getInt(leaveIndex);
                        final int tmpNormal = cursor.getInt(normalIndex);
                        final int tmpShould = cursor.getInt(shouldIndex);
                        final int tmpAbsent = cursor.getInt(absentIndex);
                        final int tmpAttend = cursor.getInt(attendIndex);
                        final int tmpTotal = cursor.getInt(totalIndex);
                        // Values go in the order abnormal, actual, early, lack, late, leave,
                        // normal, should, absent, attend, total; swapping two of these int
                        // arguments would still compile but mix the counts.
                        result = new AttendanceProjectStatistic(tmpAbnormal, tmpActual, tmpEarly, tmpLack, tmpLate, tmpLeave, tmpNormal, tmpShould, tmpAbsent, tmpAttend, tmpTotal);
                        result.setTimestamp(cursor.getLong(idIndex));
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    // Closing in finally keeps the cursor from leaking when a read throws.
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
    public void replace(AttendanceProjectStatistic projectStatistic) {
        // deleteAll and insert open transactions nested inside this one, so the delete only
        // commits together with the insert; a failed insert keeps the old row.
        database.beginTransaction();
        try {
            super.replace(projectStatistic);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
