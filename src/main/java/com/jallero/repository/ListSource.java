package com.jallero.repository;

import com.app.new_.Announcement;

import java.util.List;

import do_.do_.int__2;

/**
 * Both methods return Announcement lists; only the method name tells them apart.
 */
public interface ListSource {
    int__2<List<Announcement>> getItems();
    int__2<List<Announcement>> getRecentItems();
}
