/*
 * Declares storage for one TaskStatistic; replace is built from the abstract deleteAll followed by
 * insert, in that order.
 */
package com.jallero.db.dao;

import com.app.new_.TaskStatistic;

import io.reactivex.Flowable;

public abstract class TaskStatisticDao {

    public abstract void deleteAll();

    public abstract void insert(TaskStatistic taskStatistic);

    public abstract Flowable<TaskStatistic> getStatistic();

    public void replace(TaskStatistic taskStatistic) {
        this.deleteAll();
        this.insert(taskStatistic);
    }
}
