/*
 * Implements AnnouncementDao on a Room database with SQL against the Announcement table. The
 * constructor builds two pieces: an insertion adapter that maps each Announcement field to a
 * statement slot, and a shared DELETE statement. insert, deleteAll and replace each run inside a
 * database transaction. getAll wraps a SELECT in an RxRoom Flowable that reruns the query when the
 * Announcement table changes, and replace nests the inherited delete-then-insert inside one outer
 * transaction.
 */
package com.jallero.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.new_.Announcement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AnnouncementDaoImpl extends AnnouncementDao {
    private final RoomDatabase database;

    /**
     * Prepared INSERT OR REPLACE whose nine placeholders are filled by bind in the column order of
     * createQuery.
     */
    private final EntityInsertionAdapter<Announcement> insertAdapter;

    /**
     * Single reusable DELETE statement; callers must acquire it and release it after use.
     */
    private final SharedSQLiteStatement deleteAdapter;

    public AnnouncementDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Announcement>(database) {
            @Override
            public String createQuery() {
                // A row that conflicts on a unique or primary key is replaced rather than
                // rejected, so inserting an id that already exists overwrites that row.
                return "INSERT OR REPLACE INTO `Announcement`(`content`,`createTime`,`delflag`,`id`,`projectId`,`publishTime`,`publisher`,`status`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Announcement value) {
                // bindString does not accept null, so a null content is bound as SQL NULL instead.
                if (value.getContent() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getContent());
                }
                stmt.bindLong(2, value.getCreateTime());
                final int _tmp;
                // SQLite has no boolean type; delflag is stored as 1 for true and 0 for false.
                _tmp = value.isDelflag() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                stmt.bindLong(4, value.getId());
                stmt.bindLong(5, value.getProjectId());
                stmt.bindLong(6, value.getPublishTime());
                if (value.getPublisher() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getPublisher());
                }
                stmt.bindLong(8, value.getStatus());
                stmt.bindLong(9, value.getUpdateTime());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Announcement";
            }
        };
    }

    @Override
    public Flowable<List<Announcement>> getAll() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Announcement", 0);
        // RxRoom observes the Announcement table and reruns the callable after each write to it,
        // emitting a fresh list every time.
        return RxRoom.createFlowable(this.database, new String[]{"Announcement"}, new Callable<List<Announcement>>() {
            @Override
            public List<Announcement> call() {
                final Cursor cursor = database.query(statement);
                try {
                    // Columns are looked up by name once, before the loop, so SELECT * column
                    // order does not matter; a missing column throws.
                    final int contentIndex = cursor.getColumnIndexOrThrow("content");
                    final int createTimeIndex = cursor.getColumnIndexOrThrow("createTime");
                    final int delflagIndex = cursor.getColumnIndexOrThrow("delflag");
                    final int idIndex = cursor.getColumnIndexOrThrow("id");
                    final int projectIdIndex = cursor.getColumnIndexOrThrow("projectId");
                    final int publishTimeIndex = cursor.getColumnIndexOrThrow("publishTime");
                    final int publisherIndex = cursor.getColumnIndexOrThrow("publisher");
                    final int statusIndex = cursor.getColumnIndexOrThrow("status");
                    final int updateTimeIndex = cursor.getColumnIndexOrThrow("updateTime");
                    // The row count only sizes the list; an empty table yields an empty list, not
                    // null.
                    final List<Announcement> result = new ArrayList<Announcement>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final Announcement _item;
                        final String _tmpContent;
                        _tmpContent = cursor.getString(contentIndex);
                        final long _tmpCreateTime;
                        _tmpCreateTime = cursor.getLong(createTimeIndex);
                        final boolean _tmpDelflag;
                        final int _tmp;
                        _tmp = cursor.getInt(delflagIndex);
                        // Any nonzero value reads as true, e.g. 1 or 2, so the 1/0 written by bind
                        // round-trips.
                        _tmpDelflag = _tmp != 0;
                        final long _tmpId;
                        _tmpId = cursor.getLong(idIndex);
                        final long _tmpProjectId;
                        _tmpProjectId = cursor.getLong(projectIdIndex);
                        final long _tmpPublishTime;
                        _tmpPublishTime = cursor.getLong(publishTimeIndex);
                        final String _tmpPublisher;
                        _tmpPublisher = cursor.getString(publisherIndex);
                        final int _tmpStatus;
                        _tmpStatus = cursor.getInt(statusIndex);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = cursor.getLong(updateTimeIndex);
                        _item = new Announcement(_tmpContent,_tmpCreateTime,_tmpDelflag,_tmpId,_tmpProjectId,_tmpPublishTime,_tmpPublisher,_tmpStatus,_tmpUpdateTime);
                        result.add(_item);
                    }
                    return result;
                } finally {
                    // Closed in finally so a failed column lookup or read does not leak the
                    // cursor.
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
    public void insert(List<Announcement> announcements) {
        // The whole batch goes in one transaction: if any row fails, none of the list is kept.
        database.beginTransaction();
        try {
            insertAdapter.insert(announcements);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // Acquired before the transaction and released in finally, after endTransaction, so the
        // shared statement is returned even when the delete throws.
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
    public void replace(List<Announcement> announcements) {
        // The transactions opened by deleteAll and insert nest inside this one, so neither commits
        // on its own; if insert throws, the delete is rolled back too and the old rows stay.
        database.beginTransaction();
        try {
            super.replace(announcements);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
