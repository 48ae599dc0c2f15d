/*
 * Holds the filters for an attendance list query (begin time, end time, keyword, team mode), which
 * the setters store and loadAttendance reads when it is called. loadAttendance picks an optional
 * user id, passes it with the filters to the repository, wraps the stream with
 * ResultUtils.toLoadingResult and pushes each emitted Result into attendanceLiveData, which
 * screens read through getAttendance. Stream errors reaching subscribe are only logged with
 * Timber. Set every filter before calling loadAttendance, because later changes do not reload.
 */
package com.jallero.ui.attendance.record;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.repository.AttendanceRepository;
import com.app.new_.AttendanceRecord;
import com.app.new_.User;
import com.jallero.prefs.AppPreferences;
import com.jallero.ui.base.BaseViewModel;

import java.util.List;

import timber.log.Timber;

public final class AttendanceRecordViewModel extends BaseViewModel {

    private final AttendanceRepository repository;
    private AppPreferences appPreferences;
    private final MutableLiveData<Result<List<AttendanceRecord>>> attendanceLiveData = new MutableLiveData<>();
    /**
     * beginTime, keyword and endTime may stay null, and null is passed to the repository as is.
     */
    private Long beginTime;
    private String keyword;
    private boolean teamMode;
    private Long endTime;

    public AttendanceRecordViewModel(AttendanceRepository repository, AppPreferences appPreferences) {
        this.repository = repository;
        this.appPreferences = appPreferences;
    }

    public final void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setTeamMode(boolean flag) {
        this.teamMode = flag;
    }

    public final void loadAttendance() {
        final Long userId;
        // With teamMode set, userId stays null and no user filter is sent; it is also null
        // when no user is stored.
        if (teamMode) {
            userId = null;
        } else {
            // Without the flag only the signed-in user's records are requested.
            final User user = appPreferences.getUser();
            userId = user == null ? null : user.getUserId();
        }
        // Each call starts a new subscription and adds it to the base class disposables, so it is
        // tied to the view model's lifetime.
        io.reactivex.rxkotlin.DisposableKt.plusAssign(getDisposables(), ResultUtils.toLoadingResult(repository.getAttendanceResults(userId, keyword, beginTime, endTime))
                .subscribe(attendanceLiveData::setValue, Timber::e));
    }

    public final void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public final MutableLiveData<Result<List<AttendanceRecord>>> getAttendance() {
        return attendanceLiveData;
    }

}
