/*
 * Implements the app's Room database on top of AppDatabase. It hands out one lazily built DAO of
 * each kind, creates and checks an eight-table schema at version 9, and empties those tables on
 * demand. Room calls createOpenHelper with a DatabaseConfiguration, and the helper's delegate
 * takes over from there. It creates the tables on a new file and validates them after a migration.
 * On every open it stores the connection and starts the invalidation tracker before user callbacks
 * run. The same eight table names recur in createInvalidationTracker, clearAllTables,
 * dropAllTables, createAllTables and validateMigration, so they must change together.
 */
package com.jallero.db;

import com.jallero.db.dao.ApproveInfoDao;
import com.jallero.db.dao.ApproveInfoDaoImpl;
import com.jallero.db.dao.AnnouncementDao;
import com.jallero.db.dao.AnnouncementDaoImpl;
import com.jallero.db.dao.AttendanceDao;
import com.jallero.db.dao.AttendanceDaoImpl;
import com.jallero.db.dao.ProjectStatisticDao;
import com.jallero.db.dao.ProjectStatisticDaoImpl;
import com.jallero.db.dao.TaskAmountDao;
import com.jallero.db.dao.TaskAmountDaoImpl;
import com.jallero.db.dao.TaskDao;
import com.jallero.db.dao.TaskDaoImpl;
import com.jallero.db.dao.TaskStatisticDao;
import com.jallero.db.dao.TaskStatisticDaoImpl;
import com.jallero.db.dao.UserStatisticDao;
import com.jallero.db.dao.UserStatisticDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The eight getters below and createOpenHelper do not depend on each other. Each DAO is
 * constructed with this instance as its only argument. The getters also share this object's
 * monitor.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is null until its getter first runs. It is volatile so that a thread taking a
   * getter's unlocked fast path sees a fully constructed DAO, not a reference published before its
   * constructor finished.
   */
  private volatile TaskStatisticDao taskStatisticDao;

  /**
   * Cache behind getTaskDao; it is written only inside that getter's synchronized block.
   */
  private volatile TaskDao taskDao;

  /**
   * Cache behind getApproveInfoDao; it is filled once under the instance lock and then read
   * without locking.
   */
  private volatile ApproveInfoDao approveInfoDao;

  /**
   * Cache behind getAnnouncementDao; it follows the same write-once-under-lock rule as the other
   * DAO fields.
   */
  private volatile AnnouncementDao announcementDao;

  /**
   * Cache behind getTaskAmountDao; it stays null until that getter is first called.
   */
  private volatile TaskAmountDao taskAmountDao;

  /**
   * Cache behind getAttendanceDao; it is written only inside that getter's synchronized block.
   */
  private volatile AttendanceDao attendanceDao;

  /**
   * Cache behind getProjectStatisticDao; it is filled once under the instance lock.
   */
  private volatile ProjectStatisticDao projectStatisticDao;

  /**
   * Cache behind getUserStatisticDao, the getter whose steps are commented in detail below.
   */
  private volatile UserStatisticDao userStatisticDao;

  /**
   * This double-checked lazy getter is the pattern every DAO getter here repeats. The first null
   * test skips locking once the DAO exists. The second test, under the lock, stops two threads
   * that both saw null from building two instances. Example: threads A and B both read null. A
   * locks, builds the DAO and returns it. B then locks, finds the field set, and returns A's
   * object.
   */
  @Override
  public UserStatisticDao getUserStatisticDao() {
    // This is the fast path: a non-null value read from the volatile field is already fully built.
    if (userStatisticDao != null) {
      return userStatisticDao;
    } else {
      // The getter locks on the database object itself, so all eight getters share one monitor. A
      // first call to one getter briefly blocks a concurrent first call to any other.
      synchronized(this) {
        // The field is re-read under the lock because another thread may have filled it between
        // the unlocked check and acquiring the monitor.
        if(userStatisticDao == null) {
          // The assignment happens only while holding the lock and only when the field is still
          // null, so at most one DAO of this kind is ever stored.
          userStatisticDao = new UserStatisticDaoImpl(this);
        }
        // Returning inside the block reads the field while still holding the lock, so the caller
        // gets the instance stored by whichever thread got there first.
        return userStatisticDao;
      }
    }
  }

  /**
   * Same double-checked pattern as getUserStatisticDao, caching a TaskStatisticDaoImpl built with
   * this database.
   */
  @Override
  public TaskStatisticDao getTaskStatisticDao() {
    if (taskStatisticDao != null) {
      return taskStatisticDao;
    } else {
      synchronized(this) {
        if(taskStatisticDao == null) {
          taskStatisticDao = new TaskStatisticDaoImpl(this);
        }
        return taskStatisticDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching a TaskDaoImpl in taskDao on the first call.
   */
  @Override
  public TaskDao getTaskDao() {
    if (taskDao != null) {
      return taskDao;
    } else {
      synchronized(this) {
        if(taskDao == null) {
          taskDao = new TaskDaoImpl(this);
        }
        return taskDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching an ApproveInfoDaoImpl in approveInfoDao.
   */
  @Override
  public ApproveInfoDao getApproveInfoDao() {
    if (approveInfoDao != null) {
      return approveInfoDao;
    } else {
      synchronized(this) {
        if(approveInfoDao == null) {
          approveInfoDao = new ApproveInfoDaoImpl(this);
        }
        return approveInfoDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching an AnnouncementDaoImpl in announcementDao.
   */
  @Override
  public AnnouncementDao getAnnouncementDao() {
    if (announcementDao != null) {
      return announcementDao;
    } else {
      synchronized(this) {
        if(announcementDao == null) {
          announcementDao = new AnnouncementDaoImpl(this);
        }
        return announcementDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching a TaskAmountDaoImpl in taskAmountDao.
   */
  @Override
  public TaskAmountDao getTaskAmountDao() {
    if (taskAmountDao != null) {
      return taskAmountDao;
    } else {
      synchronized(this) {
        if(taskAmountDao == null) {
          taskAmountDao = new TaskAmountDaoImpl(this);
        }
        return taskAmountDao;
      }
    }
  }

  // invalidation tracker over all tables of this database
  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // The names passed here are the only tables the tracker knows about; a table left off this
    // list could not be observed. The list matches the tables built in createAllTables, in the
    // same order.
    return new androidx.room.InvalidationTracker(this, "Attendance","AttendanceProjectStatistic","AttendanceUserStatistic","TaskStatistic","Task","ApproveInfo","TaskAmount","Announcement");
  }

  // deletes every row of the same eight tables in one transaction
  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, unless the configuration allows main-thread
    // queries, because the deletes, checkpoint and VACUUM below all block on disk I/O.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed. That can run the open helper's
    // create or migration path before any delete executes.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction. If any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every table back, so the tables are not left half
      // cleared.
      super.beginTransaction();
      // No table declares a foreign key, and validateMigration expects none, so the order of these
      // deletes does not affect whether they succeed.
      _db.execSQL("DELETE FROM `Attendance`");
      _db.execSQL("DELETE FROM `AttendanceProjectStatistic`");
      _db.execSQL("DELETE FROM `AttendanceUserStatistic`");
      _db.execSQL("DELETE FROM `TaskStatistic`");
      _db.execSQL("DELETE FROM `Task`");
      _db.execSQL("DELETE FROM `ApproveInfo`");
      _db.execSQL("DELETE FROM `TaskAmount`");
      _db.execSQL("DELETE FROM `Announcement`");
      // This is reached only after every DELETE succeeded; without it, endTransaction would
      // discard all of them.
      super.setTransactionSuccessful();
    } finally {
      // This runs on success and failure alike, closing the transaction opened above before the
      // maintenance steps that follow.
      super.endTransaction();
      // A full checkpoint copies write-ahead-log pages back into the main database file. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller wrapped this call in its own
      // transaction, the file is left uncompacted instead of raising an error.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so that the space freed by the deletes is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  // open helper for schema version 9
  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // RoomOpenHelper compares version 9 with the version stored in the file to choose between
    // create, migrate or a plain open. The two strings after the delegate are the identity hashes
    // it accepts from room_master_table on open. The first equals the value createAllTables
    // writes, so the two must be changed together.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(9) {
      // drops all tables
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // IF EXISTS lets this run on a file where some of these tables were never created. The
        // list mirrors createAllTables, so dropping and then creating covers the same eight
        // tables.
        db.execSQL("DROP TABLE IF EXISTS `Attendance`");
        db.execSQL("DROP TABLE IF EXISTS `AttendanceProjectStatistic`");
        db.execSQL("DROP TABLE IF EXISTS `AttendanceUserStatistic`");
        db.execSQL("DROP TABLE IF EXISTS `TaskStatistic`");
        db.execSQL("DROP TABLE IF EXISTS `Task`");
        db.execSQL("DROP TABLE IF EXISTS `ApproveInfo`");
        db.execSQL("DROP TABLE IF EXISTS `TaskAmount`");
        db.execSQL("DROP TABLE IF EXISTS `Announcement`");
      }

      // database opened: keeps it and notifies the callbacks
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The database is stored before internalInitInvalidationTracker and the callbacks run, so
        // anything they trigger that reads mDatabase already finds it set.
        AppDatabase_Impl.this.mDatabase = db;
        // The tracker is set up on this connection before any user callback runs, so it is ready
        // before a callback touches the database.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        // mCallbacks is null when no callbacks were registered; otherwise each callback is
        // notified in list order.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int i = 0, size = AppDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
            AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
          }
        }
      }

      // creates all tables and stores the schema identity hash
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so rerunning on a partly built file only adds what
        // is missing. Attendance keys on a caller-supplied id without AUTOINCREMENT, and
        // description is its only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Attendance` (`description` TEXT, `fileId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `isCurrentLocation` INTEGER NOT NULL, `isCurrentTime` INTEGER NOT NULL, `latitude` REAL NOT NULL, `locationName` TEXT NOT NULL, `locationShortName` TEXT NOT NULL, `longitude` REAL NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This table and the next two declare INTEGER PRIMARY KEY AUTOINCREMENT. SQLite therefore
        // assigns their ids, never reuses them, and tracks the last one in sqlite_sequence.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AttendanceProjectStatistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `abnormal` INTEGER NOT NULL, `actual` INTEGER NOT NULL, `early` INTEGER NOT NULL, `lack` INTEGER NOT NULL, `late` INTEGER NOT NULL, `leave` INTEGER NOT NULL, `normal` INTEGER NOT NULL, `should` INTEGER NOT NULL, `absent` INTEGER NOT NULL, `attend` INTEGER NOT NULL, `total` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AttendanceUserStatistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actual` INTEGER NOT NULL, `early` INTEGER NOT NULL, `lack` INTEGER NOT NULL, `late` INTEGER NOT NULL, `should` INTEGER NOT NULL, `holiday` INTEGER NOT NULL, `absent` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaskStatistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `total` INTEGER NOT NULL, `waitAssign` INTEGER NOT NULL, `waitConfirm` INTEGER NOT NULL, `waitExecute` INTEGER NOT NULL, `waitVerify` INTEGER NOT NULL)");
        // In Task, only descriptionText and descriptionVoice may be null. Every time and id column
        // is INTEGER NOT NULL, and id is supplied by the caller.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`createTime` INTEGER NOT NULL, `descriptionText` TEXT, `descriptionVoice` TEXT, `endTime` INTEGER NOT NULL, `id` INTEGER NOT NULL, `location` TEXT NOT NULL, `rework` INTEGER NOT NULL, `senderId` INTEGER NOT NULL, `senderName` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `category` INTEGER NOT NULL, `recordId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // ApproveInfo's content column is nullable while title is not; validateMigration expects
        // exactly this split.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ApproveInfo` (`id` INTEGER NOT NULL, `content` TEXT, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TaskAmount` (`id` INTEGER NOT NULL, `executeDone` INTEGER NOT NULL, `executeOverdue` INTEGER NOT NULL, `executeUndone` INTEGER NOT NULL, `relativeDone` INTEGER NOT NULL, `relativeOverdue` INTEGER NOT NULL, `relativeUndone` INTEGER NOT NULL, `responsibleDone` INTEGER NOT NULL, `responsibleOverdue` INTEGER NOT NULL, `responsibleUndone` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In Announcement, id is declared after several other columns but is still the sole
        // primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Announcement` (`content` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `delflag` INTEGER NOT NULL, `id` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, `publisher` TEXT NOT NULL, `status` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash that RoomOpenHelper reads on later
        // opens to detect a schema that no longer matches.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed primary key keeps a single row, so a rerun overwrites the
        // hash instead of adding a second row. The value must match the first hash passed to
        // RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"aa9e694857c18f113f153aff44a1154a\")");
      }

      // database created: notifies the callbacks
      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // This is reached only for a newly created file, after createAllTables has run; the null
        // check on mCallbacks works as in onOpen.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int i = 0, size = AppDatabase_Impl.this.mCallbacks.size(); i < size; i++) {
            AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
          }
        }
      }

      // checks every existing table against the expected schema
      @Override
      protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The initial capacity equals the column count, 12 here, so the map never resizes. Each
        // Column takes a name, a declared type, a not-null flag and a primary-key position, where
        // 0 means the column is not part of the key.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAttendance = new HashMap<String, androidx.room.util.TableInfo.Column>(12);
        _columnsAttendance.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", false, 0));
        _columnsAttendance.put("fileId", new androidx.room.util.TableInfo.Column("fileId", "INTEGER", true, 0));
        // Position 1 marks id as the first and only primary-key column, matching PRIMARY KEY(`id`)
        // in createAllTables.
        _columnsAttendance.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAttendance.put("isCurrentLocation", new androidx.room.util.TableInfo.Column("isCurrentLocation", "INTEGER", true, 0));
        _columnsAttendance.put("isCurrentTime", new androidx.room.util.TableInfo.Column("isCurrentTime", "INTEGER", true, 0));
        _columnsAttendance.put("latitude", new androidx.room.util.TableInfo.Column("latitude", "REAL", true, 0));
        _columnsAttendance.put("locationName", new androidx.room.util.TableInfo.Column("locationName", "TEXT", true, 0));
        _columnsAttendance.put("locationShortName", new androidx.room.util.TableInfo.Column("locationShortName", "TEXT", true, 0));
        _columnsAttendance.put("longitude", new androidx.room.util.TableInfo.Column("longitude", "REAL", true, 0));
        _columnsAttendance.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0));
        _columnsAttendance.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0));
        _columnsAttendance.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", true, 0));
        // Both sets are empty because no table declares foreign keys or indices. An index that a
        // migration added to the file would make the comparison below fail.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAttendance = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAttendance = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAttendance = new androidx.room.util.TableInfo("Attendance", _columnsAttendance, _foreignKeysAttendance, _indicesAttendance);
        // TableInfo.read loads what the file actually contains for this table, and equals compares
        // that with the expectation built above.
        final androidx.room.util.TableInfo _existingAttendance = androidx.room.util.TableInfo.read(db, "Attendance");
        // The first mismatch throws and ends the method, so later tables are not checked. The
        // message prints both descriptions side by side for diagnosis.
        if (! _infoAttendance.equals(_existingAttendance)) {
          throw new IllegalStateException("Migration didn't properly handle Attendance(com.app.new_.Attendance).\n"
                  + " Expected:\n" + _infoAttendance + "\n"
                  + " Found:\n" + _existingAttendance);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAttendanceProjectStatistic = new HashMap<String, androidx.room.util.TableInfo.Column>(12);
        // An AUTOINCREMENT id is expected exactly like a plain key: INTEGER, not null, position 1.
        // This holds because createAllTables declares it NOT NULL as well.
        _columnsAttendanceProjectStatistic.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAttendanceProjectStatistic.put("abnormal", new androidx.room.util.TableInfo.Column("abnormal", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("actual", new androidx.room.util.TableInfo.Column("actual", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("early", new androidx.room.util.TableInfo.Column("early", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("lack", new androidx.room.util.TableInfo.Column("lack", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("late", new androidx.room.util.TableInfo.Column("late", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("leave", new androidx.room.util.TableInfo.Column("leave", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("normal", new androidx.room.util.TableInfo.Column("normal", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("should", new androidx.room.util.TableInfo.Column("should", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("absent", new androidx.room.util.TableInfo.Column("absent", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("attend", new androidx.room.util.TableInfo.Column("attend", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("total", new androidx.room.util.TableInfo.Column("total", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAttendanceProjectStatistic = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAttendanceProjectStatistic = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAttendanceProjectStatistic = new androidx.room.util.TableInfo("AttendanceProjectStatistic", _columnsAttendanceProjectStatistic, _foreignKeysAttendanceProjectStatistic, _indicesAttendanceProjectStatistic);
        final androidx.room.util.TableInfo _existingAttendanceProjectStatistic = androidx.room.util.TableInfo.read(db, "AttendanceProjectStatistic");
        if (! _infoAttendanceProjectStatistic.equals(_existingAttendanceProjectStatistic)) {
          throw new IllegalStateException("Migration didn't properly handle AttendanceProjectStatistic(com.app.new_.AttendanceProjectStatistic).\n"
                  + " Expected:\n" + _infoAttendanceProjectStatistic + "\n"
                  + " Found:\n" + _existingAttendanceProjectStatistic);
        }
        // This map has eight columns, so capacity 8. Compared with AttendanceProjectStatistic,
        // this table adds holiday and lacks abnormal, leave, normal, attend and total.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAttendanceUserStatistic = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        _columnsAttendanceUserStatistic.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAttendanceUserStatistic.put("actual", new androidx.room.util.TableInfo.Column("actual", "INTEGER", true, 0));
        _columnsAttendanceUserStatistic.put("early", new androidx.room.util.TableInfo.Column("early", "INTEGER", true, 0));
        _columnsAttendanceUserStatistic.put("lack", new androidx.room.util.TableInfo.Column("lack", "INTEGER", true, 0));
        _columnsAttendanceUserStatistic.put("late", new androidx.room.util.TableInfo.Column("late", "INTEGER", true, 0));
        _columnsAttendanceUserStatistic.put("should", new androidx.room.util.TableInfo.Column("should", "INTEGER", true, 0));
        _columnsAttendanceUserStatistic.put("holiday", new androidx.room.util.TableInfo.Column("holiday", "INTEGER", true, 0));
        _columnsAttendanceUserStatistic.put("absent", new androidx.room.util.TableInfo.Column("absent", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAttendanceUserStatistic = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAttendanceUserStatistic = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAttendanceUserStatistic = new androidx.room.util.TableInfo("AttendanceUserStatistic", _columnsAttendanceUserStatistic, _foreignKeysAttendanceUserStatistic, _indicesAttendanceUserStatistic);
        final androidx.room.util.TableInfo _existingAttendanceUserStatistic = androidx.room.util.TableInfo.read(db, "AttendanceUserStatistic");
        if (! _infoAttendanceUserStatistic.equals(_existingAttendanceUserStatistic)) {
          throw new IllegalStateException("Migration didn't properly handle AttendanceUserStatistic(com.app.new_.AttendanceUserStatistic).\n"
                  + " Expected:\n" + _infoAttendanceUserStatistic + "\n"
                  + " Found:\n" + _existingAttendanceUserStatistic);
        }
        // Six columns: the id plus five counters, all expected as INTEGER NOT NULL.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTaskStatistic = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsTaskStatistic.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTaskStatistic.put("total", new androidx.room.util.TableInfo.Column("total", "INTEGER", true, 0));
        _columnsTaskStatistic.put("waitAssign", new androidx.room.util.TableInfo.Column("waitAssign", "INTEGER", true, 0));
        _columnsTaskStatistic.put("waitConfirm", new androidx.room.util.TableInfo.Column("waitConfirm", "INTEGER", true, 0));
        _columnsTaskStatistic.put("waitExecute", new androidx.room.util.TableInfo.Column("waitExecute", "INTEGER", true, 0));
        _columnsTaskStatistic.put("waitVerify", new androidx.room.util.TableInfo.Column("waitVerify", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTaskStatistic = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTaskStatistic = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTaskStatistic = new androidx.room.util.TableInfo("TaskStatistic", _columnsTaskStatistic, _foreignKeysTaskStatistic, _indicesTaskStatistic);
        final androidx.room.util.TableInfo _existingTaskStatistic = androidx.room.util.TableInfo.read(db, "TaskStatistic");
        if (! _infoTaskStatistic.equals(_existingTaskStatistic)) {
          throw new IllegalStateException("Migration didn't properly handle TaskStatistic(com.app.new_.TaskStatistic).\n"
                  + " Expected:\n" + _infoTaskStatistic + "\n"
                  + " Found:\n" + _existingTaskStatistic);
        }
        // Task has fourteen columns. Only descriptionText and descriptionVoice are expected
        // nullable, matching their TEXT declarations without NOT NULL.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTask = new HashMap<String, androidx.room.util.TableInfo.Column>(14);
        _columnsTask.put("createTime", new androidx.room.util.TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsTask.put("descriptionText", new androidx.room.util.TableInfo.Column("descriptionText", "TEXT", false, 0));
        _columnsTask.put("descriptionVoice", new androidx.room.util.TableInfo.Column("descriptionVoice", "TEXT", false, 0));
        _columnsTask.put("endTime", new androidx.room.util.TableInfo.Column("endTime", "INTEGER", true, 0));
        _columnsTask.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTask.put("location", new androidx.room.util.TableInfo.Column("location", "TEXT", true, 0));
        _columnsTask.put("rework", new androidx.room.util.TableInfo.Column("rework", "INTEGER", true, 0));
        _columnsTask.put("senderId", new androidx.room.util.TableInfo.Column("senderId", "INTEGER", true, 0));
        _columnsTask.put("senderName", new androidx.room.util.TableInfo.Column("senderName", "TEXT", true, 0));
        _columnsTask.put("startTime", new androidx.room.util.TableInfo.Column("startTime", "INTEGER", true, 0));
        _columnsTask.put("status", new androidx.room.util.TableInfo.Column("status", "INTEGER", true, 0));
        _columnsTask.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0));
        _columnsTask.put("category", new androidx.room.util.TableInfo.Column("category", "INTEGER", true, 0));
        _columnsTask.put("recordId", new androidx.room.util.TableInfo.Column("recordId", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTask = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTask = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTask = new androidx.room.util.TableInfo("Task", _columnsTask, _foreignKeysTask, _indicesTask);
        final androidx.room.util.TableInfo _existingTask = androidx.room.util.TableInfo.read(db, "Task");
        if (! _infoTask.equals(_existingTask)) {
          throw new IllegalStateException("Migration didn't properly handle Task(com.app.new_.MyTask.Task).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsApproveInfo = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsApproveInfo.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        // content is the only nullable ApproveInfo column; a migration that made it NOT NULL would
        // fail this check.
        _columnsApproveInfo.put("content", new androidx.room.util.TableInfo.Column("content", "TEXT", false, 0));
        _columnsApproveInfo.put("time", new androidx.room.util.TableInfo.Column("time", "INTEGER", true, 0));
        _columnsApproveInfo.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysApproveInfo = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesApproveInfo = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoApproveInfo = new androidx.room.util.TableInfo("ApproveInfo", _columnsApproveInfo, _foreignKeysApproveInfo, _indicesApproveInfo);
        final androidx.room.util.TableInfo _existingApproveInfo = androidx.room.util.TableInfo.read(db, "ApproveInfo");
        if (! _infoApproveInfo.equals(_existingApproveInfo)) {
          throw new IllegalStateException("Migration didn't properly handle ApproveInfo(com.app.new_.MyTask.ApproveInfo).\n"
                  + " Expected:\n" + _infoApproveInfo + "\n"
                  + " Found:\n" + _existingApproveInfo);
        }
        // Ten columns: the id and nine counters, none of them nullable.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTaskAmount = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        _columnsTaskAmount.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTaskAmount.put("executeDone", new androidx.room.util.TableInfo.Column("executeDone", "INTEGER", true, 0));
        _columnsTaskAmount.put("executeOverdue", new androidx.room.util.TableInfo.Column("executeOverdue", "INTEGER", true, 0));
        _columnsTaskAmount.put("executeUndone", new androidx.room.util.TableInfo.Column("executeUndone", "INTEGER", true, 0));
        _columnsTaskAmount.put("relativeDone", new androidx.room.util.TableInfo.Column("relativeDone", "INTEGER", true, 0));
        _columnsTaskAmount.put("relativeOverdue", new androidx.room.util.TableInfo.Column("relativeOverdue", "INTEGER", true, 0));
        _columnsTaskAmount.put("relativeUndone", new androidx.room.util.TableInfo.Column("relativeUndone", "INTEGER", true, 0));
        _columnsTaskAmount.put("responsibleDone", new androidx.room.util.TableInfo.Column("responsibleDone", "INTEGER", true, 0));
        _columnsTaskAmount.put("responsibleOverdue", new androidx.room.util.TableInfo.Column("responsibleOverdue", "INTEGER", true, 0));
        _columnsTaskAmount.put("responsibleUndone", new androidx.room.util.TableInfo.Column("responsibleUndone", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTaskAmount = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTaskAmount = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTaskAmount = new androidx.room.util.TableInfo("TaskAmount", _columnsTaskAmount, _foreignKeysTaskAmount, _indicesTaskAmount);
        final androidx.room.util.TableInfo _existingTaskAmount = androidx.room.util.TableInfo.read(db, "TaskAmount");
        if (! _infoTaskAmount.equals(_existingTaskAmount)) {
          throw new IllegalStateException("Migration didn't properly handle TaskAmount(com.app.new_.TaskAmount).\n"
                  + " Expected:\n" + _infoTaskAmount + "\n"
                  + " Found:\n" + _existingTaskAmount);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAnnouncement = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        _columnsAnnouncement.put("content", new androidx.room.util.TableInfo.Column("content", "TEXT", true, 0));
        _columnsAnnouncement.put("createTime", new androidx.room.util.TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsAnnouncement.put("delflag", new androidx.room.util.TableInfo.Column("delflag", "INTEGER", true, 0));
        // id is not the first column of Announcement yet still has position 1, because the
        // position counts order within the key, not within the table.
        _columnsAnnouncement.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAnnouncement.put("projectId", new androidx.room.util.TableInfo.Column("projectId", "INTEGER", true, 0));
        _columnsAnnouncement.put("publishTime", new androidx.room.util.TableInfo.Column("publishTime", "INTEGER", true, 0));
        _columnsAnnouncement.put("publisher", new androidx.room.util.TableInfo.Column("publisher", "TEXT", true, 0));
        _columnsAnnouncement.put("status", new androidx.room.util.TableInfo.Column("status", "INTEGER", true, 0));
        _columnsAnnouncement.put("updateTime", new androidx.room.util.TableInfo.Column("updateTime", "INTEGER", true, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAnnouncement = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAnnouncement = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAnnouncement = new androidx.room.util.TableInfo("Announcement", _columnsAnnouncement, _foreignKeysAnnouncement, _indicesAnnouncement);
        final androidx.room.util.TableInfo _existingAnnouncement = androidx.room.util.TableInfo.read(db, "Announcement");
        // Passing this last check ends validation without an exception, and the open then
        // proceeds.
        if (! _infoAnnouncement.equals(_existingAnnouncement)) {
          throw new IllegalStateException("Migration didn't properly handle Announcement(com.app.new_.Announcement).\n"
                  + " Expected:\n" + _infoAnnouncement + "\n"
                  + " Found:\n" + _existingAnnouncement);
        }
      }
    }, "aa9e694857c18f113f153aff44a1154a", "e39f483b7a435c1f9dfb8155aa6a5358");
    // open helper configuration: context, database name and the callback above
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration builds the actual helper from the context, name
    // and callback. The database file is opened later, on the first request for a readable or
    // writable database, not here.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Same double-checked pattern, caching an AttendanceDaoImpl in attendanceDao.
   */
  @Override
  public AttendanceDao getAttendanceDao() {
    if (attendanceDao != null) {
      return attendanceDao;
    } else {
      synchronized(this) {
        if(attendanceDao == null) {
          attendanceDao = new AttendanceDaoImpl(this);
        }
        return attendanceDao;
      }
    }
  }

  /**
   * Same double-checked pattern, caching a ProjectStatisticDaoImpl in projectStatisticDao.
   */
  @Override
  public ProjectStatisticDao getProjectStatisticDao() {
    if (projectStatisticDao != null) {
      return projectStatisticDao;
    } else {
      synchronized(this) {
        if(projectStatisticDao == null) {
          projectStatisticDao = new ProjectStatisticDaoImpl(this);
        }
        return projectStatisticDao;
      }
    }
  }
}
