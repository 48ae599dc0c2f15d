/*
 * Abstract Room database whose eight accessors each hand out one DAO for a data area (user, task
 * and project statistics, tasks, approvals, announcements, task amounts, attendance). Room
 * generates the concrete subclass that implements these accessors. Callers reach it through
 * AppDatabaseHolder.
 */
package com.jallero.db;

import androidx.room.RoomDatabase;

import com.jallero.db.dao.AnnouncementDao;
import com.jallero.db.dao.ApproveInfoDao;
import com.jallero.db.dao.AttendanceDao;
import com.jallero.db.dao.ProjectStatisticDao;
import com.jallero.db.dao.TaskAmountDao;
import com.jallero.db.dao.TaskDao;
import com.jallero.db.dao.TaskStatisticDao;
import com.jallero.db.dao.UserStatisticDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract UserStatisticDao getUserStatisticDao();

    public abstract TaskStatisticDao getTaskStatisticDao();

    public abstract TaskDao getTaskDao();

    public abstract ApproveInfoDao getApproveInfoDao();

    public abstract AnnouncementDao getAnnouncementDao();

    public abstract TaskAmountDao getTaskAmountDao();

    public abstract AttendanceDao getAttendanceDao();

    public abstract ProjectStatisticDao getProjectStatisticDao();
}
