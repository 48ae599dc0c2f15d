package com.jallero.db.dao;

import com.app.new_.AttendanceProjectStatistic;

import do_.do_.int__2;

public abstract class ProjectStatisticDao {

    public abstract void deleteAll();

    public abstract void insert(AttendanceProjectStatistic projectStatistic);

    public abstract int__2<AttendanceProjectStatistic> getStatistic();

    /**
     * Clears the table first so at most this one statistic row remains. The delete and the insert
     * run as separate calls here.
     */
    public void replace(AttendanceProjectStatistic projectStatistic) {
        this.deleteAll();
        this.insert(projectStatistic);
    }
}
