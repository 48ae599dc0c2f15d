/*
 * Implements ApproveInfoDao on a Room database for the ApproveInfo table. The constructor builds a
 * shared DELETE statement and an INSERT OR REPLACE adapter, and each write runs in its own
 * transaction. getInfo wraps a one-row SELECT in an RxRoom Flowable that requeries when the table
 * changes.
 */
package com.jallero.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.new_.MyTask;

import io.reactivex.Flowable;

import java.util.concurrent.Callable;

public final class ApproveInfoDaoImpl extends ApproveInfoDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<MyTask.ApproveInfo> insertAdapter;

    private final SharedSQLiteStatement deleteAdapter;

    public ApproveInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<MyTask.ApproveInfo>(database) {
            @Override
            public String createQuery() {
                // Four placeholders, matched by position to id, content, time and title in bind.
                return "INSERT OR REPLACE INTO `ApproveInfo`(`id`,`content`,`time`,`title`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MyTask.ApproveInfo value) {
                // The value from getTimestamp fills the id column; getInfo reads it back from id
                // through setTimestamp.
                stmt.bindLong(1, value.getTimestamp());
                // Null strings are bound as SQL NULL because bindString does not take null.
                if (value.getContent() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContent());
                }
                stmt.bindLong(3, value.getTime());
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ApproveInfo";
            }
        };
    }

    @Override
    public void deleteAll() {
        // The shared statement is released in finally, after the transaction ends, even when the
        // delete throws.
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
    public void insert(MyTask.ApproveInfo approveInfo) {
        // A failed insert leaves the transaction unmarked, so endTransaction rolls it back.
        database.beginTransaction();
        try {
            insertAdapter.insert(approveInfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flowable<MyTask.ApproveInfo> getInfo() {
        // LIMIT 1 reads at most one row; with several rows, no ORDER BY fixes which one comes
        // back.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ApproveInfo LIMIT 1", 0);
        // The callable reruns whenever a write touches the ApproveInfo table.
        return RxRoom.createFlowable(this.database, new String[]{"ApproveInfo"}, new Callable<MyTask.ApproveInfo>() {
            @Override
            public MyTask.ApproveInfo call() {
                final Cursor cursor = database.query(statement);
                try {
                    final int idIndex = cursor.getColumnIndexOrThrow("id");
                    final int contentIndex = cursor.getColumnIndexOrThrow("content");
                    final int timeIndex = cursor.getColumnIndexOrThrow("time");
                    final int titleIndex = cursor.getColumnIndexOrThrow("title");
                    MyTask.ApproveInfo result;
                    // An empty table gives null rather than an ApproveInfo.
                    if (cursor.moveToFirst()) {
                        final String tmpContent;
                        tmpContent = cursor.getString(contentIndex);
                        final long tmpTime;
                        tmpTime = cursor.getLong(timeIndex);
                        final String tmpTitle;
                        tmpTitle = cursor.getString(titleIndex);
                        // The constructor takes no id, so it is set afterwards from the id column.
                        result = new MyTask.ApproveInfo(tmpContent,tmpTime,tmpTitle);
                        result.setTimestamp(cursor.getLong(idIndex));
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    // Closed in finally so a missing column does not leak the cursor.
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
}
