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
 * Room database implementation for AppDatabase. It holds eight DAOs, each created on first request
 * and then reused for the life of this object.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every DAO field is volatile. A thread that sees a non-null value in the unlocked check then
   * also sees the fully constructed DAO, not a half-built one.
   */
  private volatile TaskStatisticDao taskStatisticDao;

  private volatile TaskDao taskDao;

  private volatile ApproveInfoDao approveInfoDao;

  private volatile AnnouncementDao announcementDao;

  private volatile TaskAmountDao taskAmountDao;

  private volatile AttendanceDao attendanceDao;

  private volatile ProjectStatisticDao projectStatisticDao;

  private volatile UserStatisticDao userStatisticDao;

  /**
   * Same lazy pattern as every getter here. The unlocked read returns the cached DAO on the fast
   * path, and the locked block creates it at most once.
   */
  @Override
  public UserStatisticDao getUserStatisticDao() {
    if (userStatisticDao != null) {
      return userStatisticDao;
    } else {
      // Lock on this is shared by all eight getters, so two threads creating different DAOs still
      // take turns. The null check is repeated inside the lock because another thread may have
      // created the DAO while this one waited. Without it, two instances could be built and one
      // caller would keep a different object.
      synchronized(this) {
        if(userStatisticDao == null) {
          userStatisticDao = new UserStatisticDaoImpl(this);
        }
        return userStatisticDao;
      }
    }
  }

  @Override
  public TaskStatisticDao getTaskStatisticDao() {
    if (taskStatisticDao != null) {
      return taskStatisticDao;
    } else {
      // Same double-checked creation as getUserStatisticDao.
      synchronized(this) {
        if(taskStatisticDao == null) {
          taskStatisticDao = new TaskStatisticDaoImpl(this);
        }
        return taskStatisticDao;
      }
    }
  }

  @Override
  public TaskDao getTaskDao() {
    if (taskDao != null) {
      return taskDao;
    } else {
      // Same double-checked creation as getUserStatisticDao.
      synchronized(this) {
        if(taskDao == null) {
          taskDao = new TaskDaoImpl(this);
        }
        return taskDao;
      }
    }
  }

  @Override
  public ApproveInfoDao getApproveInfoDao() {
    if (approveInfoDao != null) {
      return approveInfoDao;
    } else {
      // Same double-checked creation as getUserStatisticDao.
      synchronized(this) {
        if(approveInfoDao == null) {
          approveInfoDao = new ApproveInfoDaoImpl(this);
        }
        return approveInfoDao;
      }
    }
  }

  @Override
  public AnnouncementDao getAnnouncementDao() {
    if (announcementDao != null) {
      return announcementDao;
    } else {
      // Same double-checked creation as getUserStatisticDao.
      synchronized(this) {
        if(announcementDao == null) {
          announcementDao = new AnnouncementDaoImpl(this);
        }
        return announcementDao;
      }
    }
  }

  @Override
  public TaskAmountDao getTaskAmountDao() {
    if (taskAmountDao != null) {
      return taskAmountDao;
    } else {
      // Same double-checked creation as getUserStatisticDao.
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
  protected androidx.long_.for__2 for__4() {
    // These eight names are the same tables created, dropped and checked below. A new table has to
    // be added in all four places.
    return new androidx.long_.for__2(this, "Attendance","AttendanceProjectStatistic","AttendanceUserStatistic","TaskStatistic","Task","ApproveInfo","TaskAmount","Announcement");
  }

  // open helper for schema version 9
  @Override
  protected androidx.this_.do_.for__2 if__5(androidx.long_.do__2 configuration) {
    // 9 is the schema version handed to the open helper. It and the hash pair must move together
    // when the schema changes.
    final androidx.long_.byte__2 _openCallback = new androidx.long_.byte__2(configuration, new androidx.long_.byte__2.do__2(9) {
      // drops all tables
      @Override
      public void do__5(androidx.this_.do_.if__2 db) {
        // IF EXISTS lets the drops run on a database missing some tables. Order is free because no
        // table declares a foreign key to another.
        db.for__4("DROP TABLE IF EXISTS `Attendance`");
        db.for__4("DROP TABLE IF EXISTS `AttendanceProjectStatistic`");
        db.for__4("DROP TABLE IF EXISTS `AttendanceUserStatistic`");
        db.for__4("DROP TABLE IF EXISTS `TaskStatistic`");
        db.for__4("DROP TABLE IF EXISTS `Task`");
        db.for__4("DROP TABLE IF EXISTS `ApproveInfo`");
        db.for__4("DROP TABLE IF EXISTS `TaskAmount`");
        db.for__4("DROP TABLE IF EXISTS `Announcement`");
      }

      // database opened: keeps it and notifies the callbacks
      @Override
      public void for__4(androidx.this_.do_.if__2 db) {
        // The database is stored before do__10 and the callbacks run, so anything they trigger
        // that reads do__5 already finds it set.
        AppDatabase_Impl.this.do__5 = db;
        AppDatabase_Impl.this.do__10(db);
        // A null list means no callbacks were registered, and the loop is skipped. The size is
        // read once, so callbacks added while the loop runs are not called this time.
        if (AppDatabase_Impl.this.for__4 != null) {
          for (int i = 0, size = AppDatabase_Impl.this.for__4.size(); i < size; i++) {
            AppDatabase_Impl.this.for__4.get(i).if__4(db);
          }
        }
      }

      // creates all tables and stores the schema identity hash
      @Override
      public void if__4(androidx.this_.do_.if__2 db) {
        // IF NOT EXISTS makes the statement a no-op when the table is already there. Attendance
        // takes its id from the row as given, with no AUTOINCREMENT, so an insert reusing an
        // existing id hits the primary key.
        db.for__4("CREATE TABLE IF NOT EXISTS `Attendance` (`description` TEXT, `fileId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `isCurrentLocation` INTEGER NOT NULL, `isCurrentTime` INTEGER NOT NULL, `latitude` REAL NOT NULL, `locationName` TEXT NOT NULL, `locationShortName` TEXT NOT NULL, `longitude` REAL NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `userId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The statistic tables, unlike the others, let the database assign ids with AUTOINCREMENT.
        db.for__4("CREATE TABLE IF NOT EXISTS `AttendanceProjectStatistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `abnormal` INTEGER NOT NULL, `actual` INTEGER NOT NULL, `early` INTEGER NOT NULL, `lack` INTEGER NOT NULL, `late` INTEGER NOT NULL, `leave` INTEGER NOT NULL, `normal` INTEGER NOT NULL, `should` INTEGER NOT NULL, `absent` INTEGER NOT NULL, `attend` INTEGER NOT NULL, `total` INTEGER NOT NULL)");
        db.for__4("CREATE TABLE IF NOT EXISTS `AttendanceUserStatistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actual` INTEGER NOT NULL, `early` INTEGER NOT NULL, `lack` INTEGER NOT NULL, `late` INTEGER NOT NULL, `should` INTEGER NOT NULL, `holiday` INTEGER NOT NULL, `absent` INTEGER NOT NULL)");
        db.for__4("CREATE TABLE IF NOT EXISTS `TaskStatistic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `total` INTEGER NOT NULL, `waitAssign` INTEGER NOT NULL, `waitConfirm` INTEGER NOT NULL, `waitExecute` INTEGER NOT NULL, `waitVerify` INTEGER NOT NULL)");
        db.for__4("CREATE TABLE IF NOT EXISTS `Task` (`createTime` INTEGER NOT NULL, `descriptionText` TEXT, `descriptionVoice` TEXT, `endTime` INTEGER NOT NULL, `id` INTEGER NOT NULL, `location` TEXT NOT NULL, `rework` INTEGER NOT NULL, `senderId` INTEGER NOT NULL, `senderName` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `category` INTEGER NOT NULL, `recordId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.for__4("CREATE TABLE IF NOT EXISTS `ApproveInfo` (`id` INTEGER NOT NULL, `content` TEXT, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.for__4("CREATE TABLE IF NOT EXISTS `TaskAmount` (`id` INTEGER NOT NULL, `executeDone` INTEGER NOT NULL, `executeOverdue` INTEGER NOT NULL, `executeUndone` INTEGER NOT NULL, `relativeDone` INTEGER NOT NULL, `relativeOverdue` INTEGER NOT NULL, `relativeUndone` INTEGER NOT NULL, `responsibleDone` INTEGER NOT NULL, `responsibleOverdue` INTEGER NOT NULL, `responsibleUndone` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.for__4("CREATE TABLE IF NOT EXISTS `Announcement` (`content` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `delflag` INTEGER NOT NULL, `id` INTEGER NOT NULL, `projectId` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, `publisher` TEXT NOT NULL, `status` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.for__4("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash literal here must stay identical to the first string passed after the callback,
        // at the end of the constructor call above. Both change together whenever any CREATE
        // statement changes. INSERT OR REPLACE with a fixed id keeps the table at one row, so
        // running this again overwrites the hash instead of adding a second row.
        db.for__4("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"aa9e694857c18f113f153aff44a1154a\")");
      }

      // database created: notifies the callbacks
      @Override
      protected void int__4(androidx.this_.do_.if__2 db) {
        // Unlike the open callback, this one only notifies and does not store the database.
        if (AppDatabase_Impl.this.for__4 != null) {
          for (int i = 0, size = AppDatabase_Impl.this.for__4.size(); i < size; i++) {
            AppDatabase_Impl.this.for__4.get(i).do__5(db);
          }
        }
      }

      // checks every existing table against the expected schema
      @Override
      protected void new__4(androidx.this_.do_.if__2 db) {
        // The capacity equals the number of columns put below, here 12. In each column entry the
        // boolean mirrors NOT NULL in the CREATE statement, so description is false and the rest
        // are true. The last number is 1 only for the primary key column and 0 elsewhere.
        final HashMap<String, androidx.long_.if_.if__2.do__2> _columnsAttendance = new HashMap<String, androidx.long_.if_.if__2.do__2>(12);
        _columnsAttendance.put("description", new androidx.long_.if_.if__2.do__2("description", "TEXT", false, 0));
        _columnsAttendance.put("fileId", new androidx.long_.if_.if__2.do__2("fileId", "INTEGER", true, 0));
        _columnsAttendance.put("id", new androidx.long_.if_.if__2.do__2("id", "INTEGER", true, 1));
        _columnsAttendance.put("isCurrentLocation", new androidx.long_.if_.if__2.do__2("isCurrentLocation", "INTEGER", true, 0));
        _columnsAttendance.put("isCurrentTime", new androidx.long_.if_.if__2.do__2("isCurrentTime", "INTEGER", true, 0));
        _columnsAttendance.put("latitude", new androidx.long_.if_.if__2.do__2("latitude", "REAL", true, 0));
        _columnsAttendance.put("locationName", new androidx.long_.if_.if__2.do__2("locationName", "TEXT", true, 0));
        _columnsAttendance.put("locationShortName", new androidx.long_.if_.if__2.do__2("locationShortName", "TEXT", true, 0));
        _columnsAttendance.put("longitude", new androidx.long_.if_.if__2.do__2("longitude", "REAL", true, 0));
        _columnsAttendance.put("time", new androidx.long_.if_.if__2.do__2("time", "INTEGER", true, 0));
        _columnsAttendance.put("type", new androidx.long_.if_.if__2.do__2("type", "INTEGER", true, 0));
        _columnsAttendance.put("userId", new androidx.long_.if_.if__2.do__2("userId", "INTEGER", true, 0));
        // Both sets are empty because the CREATE statements declare no foreign keys and no
        // indices. Adding either to a table means adding it here too, or the check fails.
        final HashSet<androidx.long_.if_.if__2.if__3> _foreignKeysAttendance = new HashSet<androidx.long_.if_.if__2.if__3>(0);
        final HashSet<androidx.long_.if_.if__2.int__2> _indicesAttendance = new HashSet<androidx.long_.if_.if__2.int__2>(0);
        final androidx.long_.if_.if__2 _infoAttendance = new androidx.long_.if_.if__2("Attendance", _columnsAttendance, _foreignKeysAttendance, _indicesAttendance);
        final androidx.long_.if_.if__2 _existingAttendance = androidx.long_.if_.if__2.do__6(db, "Attendance");
        // A table whose columns, types, NOT NULL flags, key position, foreign keys or indices
        // differ from the expected shape throws IllegalStateException and stops the open. The
        // message prints both shapes side by side. A missing table also makes the found shape
        // differ from the expected one.
        if (! _infoAttendance.equals(_existingAttendance)) {
          throw new IllegalStateException("Migration didn't properly handle Attendance(com.jallero.model.Attendance).\n"
                  + " Expected:\n" + _infoAttendance + "\n"
                  + " Found:\n" + _existingAttendance);
        }
        // Twelve columns, with only id marked as the primary key, matching the AUTOINCREMENT
        // column in the CREATE statement.
        final HashMap<String, androidx.long_.if_.if__2.do__2> _columnsAttendanceProjectStatistic = new HashMap<String, androidx.long_.if_.if__2.do__2>(12);
        _columnsAttendanceProjectStatistic.put("id", new androidx.long_.if_.if__2.do__2("id", "INTEGER", true, 1));
        _columnsAttendanceProjectStatistic.put("abnormal", new androidx.long_.if_.if__2.do__2("abnormal", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("actual", new androidx.long_.if_.if__2.do__2("actual", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("early", new androidx.long_.if_.if__2.do__2("early", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("lack", new androidx.long_.if_.if__2.do__2("lack", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("late", new androidx.long_.if_.if__2.do__2("late", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("leave", new androidx.long_.if_.if__2.do__2("leave", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("normal", new androidx.long_.if_.if__2.do__2("normal", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("should", new androidx.long_.if_.if__2.do__2("should", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("absent", new androidx.long_.if_.if__2.do__2("absent", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("attend", new androidx.long_.if_.if__2.do__2("attend", "INTEGER", true, 0));
        _columnsAttendanceProjectStatistic.put("total", new androidx.long_.if_.if__2.do__2("total", "INTEGER", true, 0));
        final HashSet<androidx.long_.if_.if__2.if__3> _foreignKeysAttendanceProjectStatistic = new HashSet<androidx.long_.if_.if__2.if__3>(0);
        final HashSet<androidx.long_.if_.if__2.int__2> _indicesAttendanceProjectStatistic = new HashSet<androidx.long_.if_.if__2.int__2>(0);
        final androidx.long_.if_.if__2 _infoAttendanceProjectStatistic = new androidx.long_.if_.if__2("AttendanceProjectStatistic", _columnsAttendanceProjectStatistic, _foreignKeysAttendanceProjectStatistic, _indicesAttendanceProjectStatistic);
        final androidx.long_.if_.if__2 _existingAttendanceProjectStatistic = androidx.long_.if_.if__2.do__6(db, "AttendanceProjectStatistic");
        if (! _infoAttendanceProjectStatistic.equals(_existingAttendanceProjectStatistic)) {
          throw new IllegalStateException("Migration didn't properly handle AttendanceProjectStatistic(com.jallero.model.AttendanceProjectStatistic).\n"
                  + " Expected:\n" + _infoAttendanceProjectStatistic + "\n"
                  + " Found:\n" + _existingAttendanceProjectStatistic);
        }
        // Capacity 8 matches the eight columns of AttendanceUserStatistic.
        final HashMap<String, androidx.long_.if_.if__2.do__2> _columnsAttendanceUserStatistic = new HashMap<String, androidx.long_.if_.if__2.do__2>(8);
        _columnsAttendanceUserStatistic.put("id", new androidx.long_.if_.if__2.do__2("id", "INTEGER", true, 1));
        _columnsAttendanceUserStatistic.put("actual", new androidx.long_.if_.if__2.do__2("actual", "INTEGER", true, 0));
        _columnsAttendanceUserStatistic.put("early", new androidx.long_.if_.if__2.do__2("early", "INTEGER", true, 0));
        _columnsAttendanceUserStatistic.put("lack", new androidx.long_.if_.if__2.do__2("lack", "INTEGER", true, 0));
        _columnsAttendanceUserStatistic.put("late", new androidx.long_.if_.if__2.do__2("late", "INTEGER", true, 0));
        _columnsAttendanceUserStatistic.put("should", new androidx.long_.if_.if__2.do__2("should", "INTEGER", true, 0));
        _columnsAttendanceUserStatistic.put("holiday", new androidx.long_.if_.if__2.do__2("holiday", "INTEGER", true, 0));
        _columnsAttendanceUserStatistic.put("absent", new androidx.long_.if_.if__2.do__2("absent", "INTEGER", true, 0));
        final HashSet<androidx.long_.if_.if__2.if__3> _foreignKeysAttendanceUserStatistic = new HashSet<androidx.long_.if_.if__2.if__3>(0);
        final HashSet<androidx.long_.if_.if__2.int__2> _indicesAttendanceUserStatistic = new HashSet<androidx.long_.if_.if__2.int__2>(0);
        final androidx.long_.if_.if__2 _infoAttendanceUserStatistic = new androidx.long_.if_.if__2("AttendanceUserStatistic", _columnsAttendanceUserStatistic, _foreignKeysAttendanceUserStatistic, _indicesAttendanceUserStatistic);
        final androidx.long_.if_.if__2 _existingAttendanceUserStatistic = androidx.long_.if_.if__2.do__6(db, "AttendanceUserStatistic");
        if (! _infoAttendanceUserStatistic.equals(_existingAttendanceUserStatistic)) {
          throw new IllegalStateException("Migration didn't properly handle AttendanceUserStatistic(com.jallero.model.AttendanceUserStatistic).\n"
                  + " Expected:\n" + _infoAttendanceUserStatistic + "\n"
                  + " Found:\n" + _existingAttendanceUserStatistic);
        }
        // Six columns, with id as the only key column.
        final HashMap<String, androidx.long_.if_.if__2.do__2> _columnsTaskStatistic = new HashMap<String, androidx.long_.if_.if__2.do__2>(6);
        _columnsTaskStatistic.put("id", new androidx.long_.if_.if__2.do__2("id", "INTEGER", true, 1));
        _columnsTaskStatistic.put("total", new androidx.long_.if_.if__2.do__2("total", "INTEGER", true, 0));
        _columnsTaskStatistic.put("waitAssign", new androidx.long_.if_.if__2.do__2("waitAssign", "INTEGER", true, 0));
        _columnsTaskStatistic.put("waitConfirm", new androidx.long_.if_.if__2.do__2("waitConfirm", "INTEGER", true, 0));
        _columnsTaskStatistic.put("waitExecute", new androidx.long_.if_.if__2.do__2("waitExecute", "INTEGER", true, 0));
        _columnsTaskStatistic.put("waitVerify", new androidx.long_.if_.if__2.do__2("waitVerify", "INTEGER", true, 0));
        final HashSet<androidx.long_.if_.if__2.if__3> _foreignKeysTaskStatistic = new HashSet<androidx.long_.if_.if__2.if__3>(0);
        final HashSet<androidx.long_.if_.if__2.int__2> _indicesTaskStatistic = new HashSet<androidx.long_.if_.if__2.int__2>(0);
        final androidx.long_.if_.if__2 _infoTaskStatistic = new androidx.long_.if_.if__2("TaskStatistic", _columnsTaskStatistic, _foreignKeysTaskStatistic, _indicesTaskStatistic);
        final androidx.long_.if_.if__2 _existingTaskStatistic = androidx.long_.if_.if__2.do__6(db, "TaskStatistic");
        if (! _infoTaskStatistic.equals(_existingTaskStatistic)) {
          throw new IllegalStateException("Migration didn't properly handle TaskStatistic(com.jallero.model.TaskStatistic).\n"
                  + " Expected:\n" + _infoTaskStatistic + "\n"
                  + " Found:\n" + _existingTaskStatistic);
        }
        // Fourteen columns. descriptionText and descriptionVoice are the only nullable ones, as in
        // the CREATE statement.
        final HashMap<String, androidx.long_.if_.if__2.do__2> _columnsTask = new HashMap<String, androidx.long_.if_.if__2.do__2>(14);
        _columnsTask.put("createTime", new androidx.long_.if_.if__2.do__2("createTime", "INTEGER", true, 0));
        _columnsTask.put("descriptionText", new androidx.long_.if_.if__2.do__2("descriptionText", "TEXT", false, 0));
        _columnsTask.put("descriptionVoice", new androidx.long_.if_.if__2.do__2("descriptionVoice", "TEXT", false, 0));
        _columnsTask.put("endTime", new androidx.long_.if_.if__2.do__2("endTime", "INTEGER", true, 0));
        _columnsTask.put("id", new androidx.long_.if_.if__2.do__2("id", "INTEGER", true, 1));
        _columnsTask.put("location", new androidx.long_.if_.if__2.do__2("location", "TEXT", true, 0));
        _columnsTask.put("rework", new androidx.long_.if_.if__2.do__2("rework", "INTEGER", true, 0));
        _columnsTask.put("senderId", new androidx.long_.if_.if__2.do__2("senderId", "INTEGER", true, 0));
        _columnsTask.put("senderName", new androidx.long_.if_.if__2.do__2("senderName", "TEXT", true, 0));
        _columnsTask.put("startTime", new androidx.long_.if_.if__2.do__2("startTime", "INTEGER", true, 0));
        _columnsTask.put("status", new androidx.long_.if_.if__2.do__2("status", "INTEGER", true, 0));
        _columnsTask.put("type", new androidx.long_.if_.if__2.do__2("type", "INTEGER", true, 0));
        _columnsTask.put("category", new androidx.long_.if_.if__2.do__2("category", "INTEGER", true, 0));
        _columnsTask.put("recordId", new androidx.long_.if_.if__2.do__2("recordId", "INTEGER", true, 0));
        final HashSet<androidx.long_.if_.if__2.if__3> _foreignKeysTask = new HashSet<androidx.long_.if_.if__2.if__3>(0);
        final HashSet<androidx.long_.if_.if__2.int__2> _indicesTask = new HashSet<androidx.long_.if_.if__2.int__2>(0);
        final androidx.long_.if_.if__2 _infoTask = new androidx.long_.if_.if__2("Task", _columnsTask, _foreignKeysTask, _indicesTask);
        final androidx.long_.if_.if__2 _existingTask = androidx.long_.if_.if__2.do__6(db, "Task");
        if (! _infoTask.equals(_existingTask)) {
          // The entity named in the message is a nested class, so the table name Task differs from
          // the class path shown.
          throw new IllegalStateException("Migration didn't properly handle Task(com.jallero.model.MyTask.Task).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        // content is the only nullable column of ApproveInfo.
        final HashMap<String, androidx.long_.if_.if__2.do__2> _columnsApproveInfo = new HashMap<String, androidx.long_.if_.if__2.do__2>(4);
        _columnsApproveInfo.put("id", new androidx.long_.if_.if__2.do__2("id", "INTEGER", true, 1));
        _columnsApproveInfo.put("content", new androidx.long_.if_.if__2.do__2("content", "TEXT", false, 0));
        _columnsApproveInfo.put("time", new androidx.long_.if_.if__2.do__2("time", "INTEGER", true, 0));
        _columnsApproveInfo.put("title", new androidx.long_.if_.if__2.do__2("title", "TEXT", true, 0));
        final HashSet<androidx.long_.if_.if__2.if__3> _foreignKeysApproveInfo = new HashSet<androidx.long_.if_.if__2.if__3>(0);
        final HashSet<androidx.long_.if_.if__2.int__2> _indicesApproveInfo = new HashSet<androidx.long_.if_.if__2.int__2>(0);
        final androidx.long_.if_.if__2 _infoApproveInfo = new androidx.long_.if_.if__2("ApproveInfo", _columnsApproveInfo, _foreignKeysApproveInfo, _indicesApproveInfo);
        final androidx.long_.if_.if__2 _existingApproveInfo = androidx.long_.if_.if__2.do__6(db, "ApproveInfo");
        if (! _infoApproveInfo.equals(_existingApproveInfo)) {
          throw new IllegalStateException("Migration didn't properly handle ApproveInfo(com.jallero.model.MyTask.ApproveInfo).\n"
                  + " Expected:\n" + _infoApproveInfo + "\n"
                  + " Found:\n" + _existingApproveInfo);
        }
        // Ten columns, all NOT NULL, with id as the key.
        final HashMap<String, androidx.long_.if_.if__2.do__2> _columnsTaskAmount = new HashMap<String, androidx.long_.if_.if__2.do__2>(10);
        _columnsTaskAmount.put("id", new androidx.long_.if_.if__2.do__2("id", "INTEGER", true, 1));
        _columnsTaskAmount.put("executeDone", new androidx.long_.if_.if__2.do__2("executeDone", "INTEGER", true, 0));
        _columnsTaskAmount.put("executeOverdue", new androidx.long_.if_.if__2.do__2("executeOverdue", "INTEGER", true, 0));
        _columnsTaskAmount.put("executeUndone", new androidx.long_.if_.if__2.do__2("executeUndone", "INTEGER", true, 0));
        _columnsTaskAmount.put("relativeDone", new androidx.long_.if_.if__2.do__2("relativeDone", "INTEGER", true, 0));
        _columnsTaskAmount.put("relativeOverdue", new androidx.long_.if_.if__2.do__2("relativeOverdue", "INTEGER", true, 0));
        _columnsTaskAmount.put("relativeUndone", new androidx.long_.if_.if__2.do__2("relativeUndone", "INTEGER", true, 0));
        _columnsTaskAmount.put("responsibleDone", new androidx.long_.if_.if__2.do__2("responsibleDone", "INTEGER", true, 0));
        _columnsTaskAmount.put("responsibleOverdue", new androidx.long_.if_.if__2.do__2("responsibleOverdue", "INTEGER", true, 0));
        _columnsTaskAmount.put("responsibleUndone", new androidx.long_.if_.if__2.do__2("responsibleUndone", "INTEGER", true, 0));
        final HashSet<androidx.long_.if_.if__2.if__3> _foreignKeysTaskAmount = new HashSet<androidx.long_.if_.if__2.if__3>(0);
        final HashSet<androidx.long_.if_.if__2.int__2> _indicesTaskAmount = new HashSet<androidx.long_.if_.if__2.int__2>(0);
        final androidx.long_.if_.if__2 _infoTaskAmount = new androidx.long_.if_.if__2("TaskAmount", _columnsTaskAmount, _foreignKeysTaskAmount, _indicesTaskAmount);
        final androidx.long_.if_.if__2 _existingTaskAmount = androidx.long_.if_.if__2.do__6(db, "TaskAmount");
        if (! _infoTaskAmount.equals(_existingTaskAmount)) {
          throw new IllegalStateException("Migration didn't properly handle TaskAmount(com.jallero.model.TaskAmount).\n"
                  + " Expected:\n" + _infoTaskAmount + "\n"
                  + " Found:\n" + _existingTaskAmount);
        }
        // In Announcement every column is NOT NULL, content included, unlike ApproveInfo.
        final HashMap<String, androidx.long_.if_.if__2.do__2> _columnsAnnouncement = new HashMap<String, androidx.long_.if_.if__2.do__2>(9);
        _columnsAnnouncement.put("content", new androidx.long_.if_.if__2.do__2("content", "TEXT", true, 0));
        _columnsAnnouncement.put("createTime", new androidx.long_.if_.if__2.do__2("createTime", "INTEGER", true, 0));
        _columnsAnnouncement.put("delflag", new androidx.long_.if_.if__2.do__2("delflag", "INTEGER", true, 0));
        _columnsAnnouncement.put("id", new androidx.long_.if_.if__2.do__2("id", "INTEGER", true, 1));
        _columnsAnnouncement.put("projectId", new androidx.long_.if_.if__2.do__2("projectId", "INTEGER", true, 0));
        _columnsAnnouncement.put("publishTime", new androidx.long_.if_.if__2.do__2("publishTime", "INTEGER", true, 0));
        _columnsAnnouncement.put("publisher", new androidx.long_.if_.if__2.do__2("publisher", "TEXT", true, 0));
        _columnsAnnouncement.put("status", new androidx.long_.if_.if__2.do__2("status", "INTEGER", true, 0));
        _columnsAnnouncement.put("updateTime", new androidx.long_.if_.if__2.do__2("updateTime", "INTEGER", true, 0));
        final HashSet<androidx.long_.if_.if__2.if__3> _foreignKeysAnnouncement = new HashSet<androidx.long_.if_.if__2.if__3>(0);
        final HashSet<androidx.long_.if_.if__2.int__2> _indicesAnnouncement = new HashSet<androidx.long_.if_.if__2.int__2>(0);
        final androidx.long_.if_.if__2 _infoAnnouncement = new androidx.long_.if_.if__2("Announcement", _columnsAnnouncement, _foreignKeysAnnouncement, _indicesAnnouncement);
        final androidx.long_.if_.if__2 _existingAnnouncement = androidx.long_.if_.if__2.do__6(db, "Announcement");
        if (! _infoAnnouncement.equals(_existingAnnouncement)) {
          throw new IllegalStateException("Migration didn't properly handle Announcement(com.jallero.model.Announcement).\n"
                  + " Expected:\n" + _infoAnnouncement + "\n"
                  + " Found:\n" + _existingAnnouncement);
        }
      }
    }, "aa9e694857c18f113f153aff44a1154a", "e39f483b7a435c1f9dfb8155aa6a5358");
    // open helper configuration: context, database name and the callback above
    final androidx.this_.do_.for__2.if__2 _sqliteConfig = androidx.this_.do_.for__2.if__2.do__5(configuration.if__4)
        .do__6(configuration.for__4)
        .do__5(_openCallback)
        .do__7();
    // The helper comes from the factory held by the configuration, so no SQLite connection is
    // opened here.
    final androidx.this_.do_.for__2 _helper = configuration.do__5.do__5(_sqliteConfig);
    return _helper;
  }

  @Override
  public AttendanceDao getAttendanceDao() {
    if (attendanceDao != null) {
      return attendanceDao;
    } else {
      // Same double-checked creation as getUserStatisticDao.
      synchronized(this) {
        if(attendanceDao == null) {
          attendanceDao = new AttendanceDaoImpl(this);
        }
        return attendanceDao;
      }
    }
  }

  @Override
  public ProjectStatisticDao getProjectStatisticDao() {
    if (projectStatisticDao != null) {
      return projectStatisticDao;
    } else {
      // Same double-checked creation as getUserStatisticDao.
      synchronized(this) {
        if(projectStatisticDao == null) {
          projectStatisticDao = new ProjectStatisticDaoImpl(this);
        }
        return projectStatisticDao;
      }
    }
  }
}
