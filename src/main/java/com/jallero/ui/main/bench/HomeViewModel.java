/*
 * Feeds the bench screen with combined home data and, on request, a month's attendance statistic.
 * Two cached streams, the home page and the announcements, are merged with combineLatest into
 * homeData, stamped with the newest task counts. refresh starts network loads: the home-page and
 * announcement results are dropped here and reach the screen only through those cached streams,
 * while task counts are pushed in by onTaskAmount. refreshStatistics loads attendance for the year
 * and month fields, which start at the current date and must be set before the call. All
 * subscriptions join the base model's disposables.
 */
package com.jallero.ui.main.bench;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.new_.Announcement;
import com.app.new_.AttendanceUserStatistic;
import com.app.new_.HomePage;
import com.app.new_.TaskAmount;
import com.app.new_.User;
import com.jallero.prefs.AppPreferences;
import com.jallero.repository.AnnouncementSource;
import com.jallero.repository.TaskRepository;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.repository.AttendanceRepository;
import com.jallero.ui.base.BaseViewModel;

import java.util.Calendar;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Feeds the bench. The home page and announcements come from the local database, which the
 * network refreshes started here update; the task counts come from the network. The picked month's
 * attendance is loaded on request.
 */
public final class HomeViewModel extends BaseViewModel {
    private final AttendanceRepository attendanceRepository;
    private final AppPreferences appPreferences;
    private final AnnouncementSource announcementRepository;
    private final TaskRepository taskRepository;
    private final MutableLiveData<HomeData> homeData = new MutableLiveData<>();
    private final MutableLiveData<Result<AttendanceUserStatistic>> monthStatistic = new MutableLiveData<>();
    /**
     * Holds the newest task counts so that home data built by the combine carries them whenever
     * the cached streams emit again.
     */
    private TaskAmount latestTaskAmount;
    private int year;
    /**
     * 1-12.
     */
    private int month;

    public HomeViewModel(AttendanceRepository attendanceRepository, AppPreferences appPreferences, AnnouncementSource announcementRepository, TaskRepository taskRepository) {
        Intrinsics.checkParameterIsNotNull(attendanceRepository, "attendanceRepository");
        Intrinsics.checkParameterIsNotNull(appPreferences, "appPreferences");
        Intrinsics.checkParameterIsNotNull(announcementRepository, "announcementRepository");
        Intrinsics.checkParameterIsNotNull(taskRepository, "taskRepository");
        this.attendanceRepository = attendanceRepository;
        this.appPreferences = appPreferences;
        this.announcementRepository = announcementRepository;
        this.taskRepository = taskRepository;
        Calendar now = Calendar.getInstance();
        this.year = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3, keeping month in the 1-12 range.
        this.month = now.get(Calendar.MONTH) + 1;
        // combineLatest emits only after both cached sources have emitted once, then again on
        // every change of either. Each emission reads latestTaskAmount at that moment, so it is
        // null until the first counts arrive.
        DisposableKt.plusAssign(getDisposables(), Flowable.combineLatest(attendanceRepository.getCachedHomePage(), announcementRepository.getCachedAnnouncements(),
                (HomePage homePage, List<Announcement> announcements) -> new HomeData(homePage, announcements, this.latestTaskAmount))
                .subscribe(this.homeData::setValue, Timber::e));
        refresh();
    }

    /**
     * The home page and announcements land in the database, which re-emits them above.
     */
    public final void refresh() {
        // The results are discarded here; the refreshed home page and announcements reach the
        // screen only through the cached streams the combine watches.
        DisposableKt.plusAssign(getDisposables(), this.attendanceRepository.refreshHomePage().subscribe(page -> { }, Timber::e));
        DisposableKt.plusAssign(getDisposables(), this.announcementRepository.fetchAnnouncements().subscribe(list -> { }, Timber::e));
        // Task counts have no cached stream, so onTaskAmount pushes them into homeData.
        DisposableKt.plusAssign(getDisposables(), this.taskRepository.getTaskAmount().subscribe(this::onTaskAmount, Timber::e));
    }

    private void onTaskAmount(TaskAmount amount) {
        this.latestTaskAmount = amount;
        HomeData current = this.homeData.getValue();
        // If the counts arrive before the first combined value, nothing is emitted yet; the stored
        // latestTaskAmount is picked up when the combine first fires.
        if (current != null) {
            this.homeData.setValue(new HomeData(current.getHomePage(), current.getAnnouncements(), amount));
        }
    }

    /**
     * Loads the signed-in user's attendance for the year and month set on this model.
     */
    public final void refreshStatistics() {
        User user = this.appPreferences.getUser();
        // With no stored user, the request goes out with user id 0.
        long userId = user != null ? user.getUserId() : 0L;
        // The year and month are read at call time, so callers set them first; changing them later
        // does not reload until this is called again.
        DisposableKt.plusAssign(getDisposables(), ResultUtils.toLoadingResult(this.attendanceRepository.getAttendanceStatistic(userId, this.year, this.month))
                .subscribe(this.monthStatistic::setValue, Timber::e));
    }

    public final LiveData<HomeData> getHomeData() {
        return this.homeData;
    }

    /**
     * The picked month's attendance statistic.
     */
    public final LiveData<Result<AttendanceUserStatistic>> getMonthStatistic() {
        return this.monthStatistic;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setYear(int year) {
        this.year = year;
    }

    public final int getMonth() {
        return this.month;
    }

    public final void setMonth(int month) {
        // No range check is made; the value goes as given into the next statistic request.
        this.month = month;
    }
}
