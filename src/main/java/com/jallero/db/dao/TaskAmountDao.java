/*
 * Declares storage for a TaskAmount record, with replace running deleteAll and then insert on
 * whatever implementation is supplied.
 */
package com.jallero.db.dao;

import com.app.new_.TaskAmount;

import io.reactivex.Flowable;

public abstract class TaskAmountDao {

    public abstract Flowable<TaskAmount> getAmount();

    public abstract void insert(TaskAmount taskAmount);

    public abstract void deleteAll();

    public void replace(TaskAmount taskAmount) {
        this.deleteAll();
        this.insert(taskAmount);
    }
}
