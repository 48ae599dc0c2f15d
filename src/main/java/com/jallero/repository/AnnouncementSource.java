package com.jallero.repository;

import com.app.new_.Announcement;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Announcements: the cached list, or a fresh one fetched from the server and cached.
 */
public interface AnnouncementSource {
    Flowable<List<Announcement>> getCachedAnnouncements();
    Flowable<List<Announcement>> fetchAnnouncements();
}
