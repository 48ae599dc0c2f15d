/*
 * Stores each announcement list that fetchAnnouncements emits by passing it to the DAO's replace,
 * so the cached table mirrors the most recent fetch; accept casts the raw item to List.
 */
package com.jallero.byte_.repository;

import com.jallero.db.AppDatabase;
import com.jallero.db.dao.AnnouncementDao;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class AnnouncementSaver<T> implements Consumer {
    final AppDatabase database;

    AnnouncementSaver( final AppDatabase database) {
        this.database = database;
    }

    @Override
    public void accept(Object it) {
        this.saveAnnouncements((List) it);
    }

    public final void saveAnnouncements(List it) {
        AnnouncementDao dao = database.getAnnouncementDao();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        dao.replace(it);
    }
}
