/*
 * Implements TaskStatisticDao on a Room database for the TaskStatistic table. The constructor
 * builds a six-slot INSERT OR REPLACE adapter and a shared DELETE statement. Each write runs in a
 * transaction, and replace nests the inherited delete-then-insert in one more. getStatistic
 * exposes the first row as an RxRoom Flowable that requeries when the table changes.
 */
package com.jallero.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.new_.TaskStatistic;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

public final class TaskStatisticDaoImpl extends TaskStatisticDao {
    private final RoomDatabase database;

    /**
     * Binds the id slot and five counters in createQuery column order.
     */
    private final EntityInsertionAdapter<TaskStatistic> insertAdapter;

    private final SharedSQLiteStatement deleteAdapter;

    public TaskStatisticDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<TaskStatistic>(database) {
            @Override
            public String createQuery() {
                // nullif turns a bound 0 into NULL in id; nonzero values, e.g. 42, are stored
                // unchanged.
                return "INSERT OR REPLACE INTO `TaskStatistic`(`id`,`total`,`waitAssign`,`waitConfirm`,`waitExecute`,`waitVerify`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaskStatistic value) {
                // getElapsedTime feeds the id column, and getStatistic hands the id back through
                // setElapsedTime.
                stmt.bindLong(1, value.getElapsedTime());
                stmt.bindLong(2, value.getTotal());
                stmt.bindLong(3, value.getWaitAssign());
                stmt.bindLong(4, value.getWaitConfirm());
                stmt.bindLong(5, value.getWaitExecute());
                stmt.bindLong(6, value.getWaitVerify());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM TaskStatistic";
            }
        };
    }

    @Override
    public void deleteAll() {
        // Released in finally after the transaction ends, so a failing delete still returns the
        // shared statement.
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
    public void insert(TaskStatistic taskStatistic) {
        // On failure setTransactionSuccessful is skipped, so endTransaction discards a partial
        // insert.
        database.beginTransaction();
        try {
            insertAdapter.insert(taskStatistic);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flowable<TaskStatistic> getStatistic() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TaskStatistic LIMIT 1", 0);
        // The callable reruns after every write to TaskStatistic, read through this Flowable.
        return RxRoom.createFlowable(this.database, new String[]{"TaskStatistic"}, new Callable<TaskStatistic>() {
            @Override
            public TaskStatistic call() {
                final Cursor cursor = database.query(statement);
                try {
                    // Indexes are resolved by column name once per query; an absent column throws.
                    final int idIndex = cursor.getColumnIndexOrThrow("id");
                    final int totalIndex = cursor.getColumnIndexOrThrow("total");
                    final int waitAssignIndex = cursor.getColumnIndexOrThrow("waitAssign");
                    final int waitConfirmIndex = cursor.getColumnIndexOrThrow("waitConfirm");
                    final int waitExecuteIndex = cursor.getColumnIndexOrThrow("waitExecute");
                    final int waitVerifyIndex = cursor.getColumnIndexOrThrow("waitVerify");
                    TaskStatistic result;
                    // With no row the result is null.
                    if (cursor.moveToFirst()) {
                        final int tmpTotal = cursor.getInt(totalIndex);
                        final int tmpWaitAssign = cursor.getInt(waitAssignIndex);
                        final int tmpWaitConfirm = cursor.getInt(waitConfirmIndex);
                        final int tmpWaitExecute = cursor.getInt(waitExecuteIndex);
                        final int tmpWaitVerify = cursor.getInt(waitVerifyIndex);
                        // Counters are passed in the order total, waitAssign, waitConfirm,
                        // waitExecute, waitVerify; the id is set separately below.
                        result = new TaskStatistic(tmpTotal, tmpWaitAssign, tmpWaitConfirm, tmpWaitExecute, tmpWaitVerify);
                        result.setElapsedTime(cursor.getLong(idIndex));
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    // Closed in finally so the cursor is freed even if reading throws.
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
    public void replace(TaskStatistic taskStatistic) {
        // The inner transactions from deleteAll and insert join this one, so a failed insert also
        // undoes the delete and the previous row remains.
        database.beginTransaction();
        try {
            super.replace(taskStatistic);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
