/*
 * Declares delete, single insert and observed read of the stored ApproveInfo record.
 */
package com.jallero.db.dao;

import com.app.new_.MyTask;

import io.reactivex.Flowable;

public abstract class ApproveInfoDao {

    public abstract void deleteAll();

    public abstract void insert(MyTask.ApproveInfo approveInfo);

    public abstract Flowable<MyTask.ApproveInfo> getInfo();
}
