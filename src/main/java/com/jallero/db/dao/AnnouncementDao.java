/*
 * Declares storage operations for Announcement lists, with replace built from the two abstract
 * operations.
 */
package com.jallero.db.dao;

import com.app.new_.Announcement;

import io.reactivex.Flowable;

import java.util.List;

public abstract class AnnouncementDao {

    public abstract Flowable<List<Announcement>> getAll();

    public abstract void insert(List<Announcement> announcements);

    public abstract void deleteAll();

    /**
     * Deletes first so old rows are gone before the new batch goes in.
     */
    public void replace(List<Announcement> announcements) {
        this.deleteAll();
        this.insert(announcements);
    }
}
