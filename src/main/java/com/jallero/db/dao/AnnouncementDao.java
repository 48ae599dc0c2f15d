package com.jallero.db.dao;

import com.app.new_.Announcement;

import do_.do_.int__2;

import java.util.List;

public abstract class AnnouncementDao {

    public abstract int__2<List<Announcement>> getAll();

    public abstract void insert(List<Announcement> announcements);

    public abstract void deleteAll();

    /**
     * Swaps the whole stored list for the given one. The delete and the insert are separate calls
     * here.
     */
    public void replace(List<Announcement> announcements) {
        this.deleteAll();
        this.insert(announcements);
    }
}
