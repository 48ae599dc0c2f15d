/*
 * Declares attendance storage: a time-range query streamed as a Flowable, and a single-record
 * insert.
 */
package com.jallero.db.dao;

import com.app.new_.Attendance;

import java.util.List;

import io.reactivex.Flowable;

public abstract class AttendanceDao {
    public abstract Flowable<List<Attendance>> getAttendancesBetween(long start, long end);

    public abstract void insert(Attendance attendance);
}
