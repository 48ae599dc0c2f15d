package com.jallero.repository;

import com.app.new_.Announcement;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Both methods return Announcement lists; only the method name tells them apart.
 */
public interface ListSource {
    Flowable<List<Announcement>> getItems();
    Flowable<List<Announcement>> getRecentItems();
}
