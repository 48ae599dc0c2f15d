/*
 * Reads announcements from the local database and refreshes them from the API, writing each
 * fetched list back into that database. Both public methods look up the database when they are
 * called, not when subscribed, and return an error Flowable carrying a DatabaseException if none
 * is available. fetchAnnouncements unwraps each API response into a list, stores it through
 * AnnouncementSaver, then passes the same list on, so later reads of getCachedAnnouncements can
 * return what was fetched.
 */
package com.jallero.byte_.repository;

import com.app.new_.Announcement;
import com.app.new_.User;
import com.jallero.api.ApiService;
import com.jallero.repository.GenericUnwrapper;
import com.jallero.repository.AnnouncementSource;
import com.jallero.db.AppDatabase;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.db.DatabaseException;
import com.jallero.rx.SchedulerExtensions;
import com.jallero.prefs.AppPreferences;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AnnouncementRepository implements AnnouncementSource {
    private final ApiService apiService;
    private final AppDatabaseHolder databaseManager;
    private final AppPreferences appPreferences;

    public AnnouncementRepository(ApiService apiService, AppDatabaseHolder databaseManager, AppPreferences appPreferences) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        Intrinsics.checkParameterIsNotNull(databaseManager, "databaseManager");
        Intrinsics.checkParameterIsNotNull(appPreferences, "appPreferences");
        this.apiService = apiService;
        this.databaseManager = databaseManager;
        this.appPreferences = appPreferences;
    }

    /**
     * Sends the saved user's proId; 0 when no user is stored.
     */
    private final long getProjectId() {
        User user = appPreferences.getUser();
        // A stored user's proId is widened to long; with no user the request is sent with 0 rather
        // than failing.
        long result = user != null ? (long)user.getProId() : 0L;
        return result;
    }

    @Override
    public Flowable<List<Announcement>> getCachedAnnouncements() {
        AppDatabase db = databaseManager.getDatabase();
        Flowable errorResult;
        // A missing database is reported as an error Flowable rather than a thrown exception, so
        // the caller only sees it on subscription; no DAO query is made in that case.
        if (db != null) {
            Flowable internalflowable = db.getAnnouncementDao().getAll();
            Flowable item = internalflowable;
            // Schedulers are applied only to the DAO stream; the error Flowable on the other
            // branch is returned as it is.
            item = SchedulerExtensions.applySingleSchedulers(item);
            return item;
        } else {
            Flowable internalflowable = Flowable.error((Throwable)(new DatabaseException()));
            Intrinsics.checkExpressionValueIsNotNull(internalflowable, "Flowable.error(NoSearchUserDatabaseException())");
            errorResult = internalflowable;
            return errorResult;
        }
    }

    @Override
    public Flowable<List<Announcement>> fetchAnnouncements() {
        AppDatabase db = databaseManager.getDatabase();
        Flowable errorResult;
        if (db != null) {
            // The project id is read from preferences here, when the Flowable is built, so a user
            // change after this call does not affect this stream.
            Flowable responseFlowable = apiService.listAnnouncements(getProjectId());
            // GenericUnwrapper turns each API response into the announcement list this method
            // emits.
            Flowable respFlowable = responseFlowable.map((Function)(new GenericUnwrapper()));
            // cache the fetched announcements in the local database
            Flowable result = respFlowable.doOnNext((Consumer) (new AnnouncementSaver(db)));
            // Because doOnNext runs the save before passing the item on, a save that throws ends
            // the stream with that error instead of delivering the list.
            result = SchedulerExtensions.applySingleSchedulers(result);
            return result;
        } else {
            Flowable errorFlowable = Flowable.error((Throwable)(new DatabaseException()));
            Intrinsics.checkExpressionValueIsNotNull(errorFlowable, "Flowable.error(NoSearchUserDatabaseException())");
            errorResult = errorFlowable;
            return errorResult;
        }
    }
}
