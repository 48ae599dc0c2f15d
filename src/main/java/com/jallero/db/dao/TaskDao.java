package com.jallero.db.dao;

import com.app.new_.MyTask;

import java.util.List;

import do_.do_.int__2;

public abstract class TaskDao {
    public abstract void deleteAll();

    /**
     * TaskDaoImpl writes the whole list in one transaction.
     */
    public abstract void insert(List<MyTask.Task> tasks);

    public abstract int__2<List<MyTask.Task>> getTasks();
}
