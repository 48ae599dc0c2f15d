/*
 * Sends the chosen on-work and off-work times to AttendanceRepository and exposes the outcome as a
 * LiveData of Result strings. saveAttendanceTime subscribes to the repository call after
 * ResultUtils.toLoadingResult, publishes each emitted Result through setValue and logs errors with
 * Timber. The Disposable goes into the base class's CompositeDisposable.
 */
package com.jallero.ui.attendance.settings.time;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.repository.AttendanceRepository;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.Flowable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AttendanceSettingsTimeViewModel extends BaseViewModel {
    private final AttendanceRepository attendanceRepository;
    private final MutableLiveData<Result<String>> result;

    public AttendanceSettingsTimeViewModel(AttendanceRepository attendanceRepository) {
        Intrinsics.checkNotNullParameter(attendanceRepository, "attendanceRepository");
        this.attendanceRepository = attendanceRepository;

        this.result = new MutableLiveData<Result<String>>();
    }
    
    public final void saveAttendanceTime(String onworkTime, String offworkTime){
        Intrinsics.checkNotNullParameter(onworkTime, "onworkTime");
        Intrinsics.checkNotNullParameter(offworkTime, "offworkTime");
        // Unlike location search, the disposables are not cleared first, so each call adds another
        // subscription to the composite.
        CompositeDisposable helper = this.getDisposables();

        Function1<Result<String>, Unit> setResult = new AttendanceSetValueFunction(result);
         
            Function1<Throwable, Unit> errorOerationSubscribe = AttendanceErrorLogger.INSTANCE;
            Function1<Throwable, Unit> errorOerationSubscribe2 = errorOerationSubscribe;
            
            Object title2;
            if(errorOerationSubscribe2 != null){
                title2 = new ResultConsumer(errorOerationSubscribe2);
            } else {
                title2 = errorOerationSubscribe2;
            }
        // The activity's observer switches on Loading, Success and Error, so this stream is
        // expected to carry those Result states. Each value goes to setValue, which must run on
        // the main thread.
        Flowable dailyTaskSubmitted = ResultUtils.toLoadingResult(this.attendanceRepository.setTimeRule(onworkTime, offworkTime));
        
        
        // Errors that reach the error consumer are only logged; result is not updated for them
        // here.
        Disposable errorListDisposable = dailyTaskSubmitted.subscribe((Consumer)(new ResultConsumer(setResult)), (Consumer)title2);
        
        Intrinsics.checkNotNullExpressionValue(errorListDisposable, "attendanceRepository.add\u2026ent::setValue, Timber::e)");
        DisposableKt.plusAssign(helper, errorListDisposable);
    }

    public final MutableLiveData<Result<String>> getResult() {
        return this.result;
    }

   
}
