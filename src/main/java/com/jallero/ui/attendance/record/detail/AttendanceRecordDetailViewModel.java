package com.jallero.ui.attendance.record.detail;

import androidx.lifecycle.class_;

import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.repository.ServiceApi;
import com.app.new_.AttendanceDetail;
import com.jallero.ui.base.LifecycleAwareActivity;

import timber.log.Timber;

/**
 * Loads one attendance detail by id and exposes each result, loading state included, through
 * getRecord.
 */
public final class AttendanceRecordDetailViewModel extends LifecycleAwareActivity {
    private final ServiceApi repository;
    private final class_<Result<AttendanceDetail>> recordLiveData;

    public AttendanceRecordDetailViewModel(ServiceApi repository) {
        super();
        this.repository = repository;
        this.recordLiveData = new class_<>();
    }

    /**
     * Each call starts a new request; failures go to Timber::e.
     */
    public final void loadRecord(long id) {
        do_.do_.byte_.do__2.do__5(getHelper(), ResultUtils.toLoadingResult(this.repository.getIntInfo(id))
                .if__9(recordLiveData::setValue, Timber::e));
    }

    public final class_<Result<AttendanceDetail>> getRecord() {
        return recordLiveData;
    }
}
