/*
 * Submits one attendance record through the repository and publishes each Result of that request
 * in addResult. The request stream's values pass through SetValueFunction into the LiveData, while
 * its errors go to Timber via ErrorLogFunction, and the subscription joins the base composite so
 * disposing that composite stops the request.
 */
package com.jallero.ui.attendance.location;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.repository.AttendanceRepository;
import com.app.new_.Attendance;
import com.app.new_.Response;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.Flowable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.jvm.functions.Function1;

public final class AddAttendanceViewModel extends BaseViewModel {

    private final MutableLiveData<Result<Response<Attendance>>> addResult;

    private final AttendanceRepository repository;

    public AddAttendanceViewModel(AttendanceRepository repository) {
        this.repository = repository;
        this.addResult = new MutableLiveData<>();
    }

    public final MutableLiveData<Result<Response<Attendance>>> getAddResult() {
        return this.addResult;
    }

    /**
     * Each call starts a separate subscription writing to the same addResult, so overlapping calls
     * interleave their results there. The repository receives latitude before longitude, the
     * reverse of this method's own parameter order.
     */
    public final void addAttendance(int type, long address, String desc, double longitude, double latitude, String locationName, String locationShortName, boolean isCurrentLocation, boolean isCurrentTime, String string) {
        CompositeDisposable helper = getDisposables();
        Flowable lWrap = ResultUtils.toLoadingResult(this.repository.addAttendance(type, address, desc, latitude, longitude, locationName, locationShortName, isCurrentLocation, isCurrentTime, string));
        MutableLiveData<Result<Response<Attendance>>> liveData = this.addResult;

        Function1 loadingResult = new SetValueFunction(liveData);
        Consumer consumer = new LocationValueSetter(loadingResult);

        Function1 attendanceList = ErrorLogFunction.INSTANCE;

        Object object = attendanceList;

        // The error handler is only wrapped as a consumer when present
        if (object != null) {
            object = new LocationValueSetter(attendanceList);
        }

        // Errors that end the stream go to the logger and are not written into addResult.
        Disposable disposable = lWrap.subscribe(consumer, (Consumer) object);

        DisposableKt.plusAssign(helper, disposable);
    }
}
