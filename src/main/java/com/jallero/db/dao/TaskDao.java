/*
 * Declares task storage: clearing all tasks, inserting a batch, and streaming the full list as a
 * Flowable.
 */
package com.jallero.db.dao;

import com.app.new_.MyTask;

import java.util.List;

import io.reactivex.Flowable;

public abstract class TaskDao {
    public abstract void deleteAll();

    public abstract void insert(List<MyTask.Task> tasks);

    public abstract Flowable<List<MyTask.Task>> getTasks();
}
