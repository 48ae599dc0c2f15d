package com.jallero.db.dao;

import com.app.new_.MyTask;

import do_.do_.int__2;

/**
 * Has no replace, so callers wanting a single row must call deleteAll before insert.
 */
public abstract class ApproveInfoDao {

    public abstract void deleteAll();

    public abstract void insert(MyTask.ApproveInfo approveInfo);

    public abstract int__2<MyTask.ApproveInfo> getInfo();
}
