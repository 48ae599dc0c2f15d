/*
 * Loads one attendance record by id from the repository and wraps the stream with
 * ResultUtils.toLoadingResult. Each emitted Result is set on recordLiveData, which the activity
 * observes through getRecord. Every subscription joins the base class disposables, and stream
 * errors that reach subscribe are only logged with Timber.
 */
package com.jallero.ui.attendance.record.detail;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.repository.AttendanceRepository;
import com.app.new_.AttendanceDetail;
import com.jallero.ui.base.BaseViewModel;

import timber.log.Timber;

public final class AttendanceRecordDetailViewModel extends BaseViewModel {
    private final AttendanceRepository repository;
    private final MutableLiveData<Result<AttendanceDetail>> recordLiveData;

    public AttendanceRecordDetailViewModel(AttendanceRepository repository) {
        super();
        this.repository = repository;
        this.recordLiveData = new MutableLiveData<>();
    }

    public final void loadRecord(long id) {
        io.reactivex.rxkotlin.DisposableKt.plusAssign(getDisposables(), ResultUtils.toLoadingResult(this.repository.getAttendanceResultDetail(id))
                .subscribe(recordLiveData::setValue, Timber::e));
    }

    public final MutableLiveData<Result<AttendanceDetail>> getRecord() {
        return recordLiveData;
    }
}
