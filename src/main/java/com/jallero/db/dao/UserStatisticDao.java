/*
 * Declares storage for one AttendanceUserStatistic; replace deletes all rows before inserting the
 * given record, through the abstract operations.
 */
package com.jallero.db.dao;

import com.app.new_.AttendanceUserStatistic;

import io.reactivex.Flowable;

public abstract class UserStatisticDao {

    public abstract void deleteAll();

    public abstract void insert(AttendanceUserStatistic userStatistic);

    public abstract Flowable<AttendanceUserStatistic> getStatistic();

    public void replace(AttendanceUserStatistic userStatistic) {
        this.deleteAll();
        this.insert(userStatistic);
    }
}
