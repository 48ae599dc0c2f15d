/*
 * Declares storage for a single AttendanceProjectStatistic, where replace clears the table and
 * then inserts, leaving only the new record.
 */
package com.jallero.db.dao;

import com.app.new_.AttendanceProjectStatistic;

import io.reactivex.Flowable;

public abstract class ProjectStatisticDao {

    public abstract void deleteAll();

    public abstract void insert(AttendanceProjectStatistic projectStatistic);

    public abstract Flowable<AttendanceProjectStatistic> getStatistic();

    public void replace(AttendanceProjectStatistic projectStatistic) {
        this.deleteAll();
        this.insert(projectStatistic);
    }
}
