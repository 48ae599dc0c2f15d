package com.jallero.db.dao;

import com.app.new_.Attendance;

import java.util.List;

import do_.do_.int__2;

public abstract class AttendanceDao {
    /**
     * Both bounds are exclusive, so rows at exactly start or end are left out.
     */
    public abstract int__2<List<Attendance>> getAttendancesBetween(long start, long end);

    public abstract void insert(Attendance attendance);
}
