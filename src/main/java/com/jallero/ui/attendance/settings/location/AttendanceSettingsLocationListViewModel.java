package com.jallero.ui.attendance.settings.location;

import androidx.lifecycle.MutableLiveData;

import com.app.new_.AttendanceRule;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.repository.AttendanceRepository;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes attendance places for the place list. A successful delete hands back the deleted place,
 * so the screen can drop it from the stored setting.
 */
public final class AttendanceSettingsLocationListViewModel extends BaseViewModel {
    private final AttendanceRepository attendanceRepository;
    private final MutableLiveData<Result<AttendanceRule.Position>> deleteResult;

    public AttendanceSettingsLocationListViewModel(AttendanceRepository attendanceRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(attendanceRepository, "attendanceRepository");
        this.attendanceRepository = attendanceRepository;
        this.deleteResult = new MutableLiveData<>();
    }

    public final void deleteLocation(final AttendanceRule.Position position) {
        Intrinsics.checkParameterIsNotNull(position, "position");
        CompositeDisposable helper = getDisposables();
        // The server text is dropped; the deleted place is what the screen needs.
        Flowable<AttendanceRule.Position> request = this.attendanceRepository.deletePositionRule(position.getId()).map(new Function<String, AttendanceRule.Position>() {
            @Override
            public AttendanceRule.Position apply(String message) {
                return position;
            }
        });
        Flowable observable = ResultUtils.toLoadingResult(request);
        // Errors reaching the subscriber are only logged, as for adding a place.
        Disposable disposable = observable.subscribe((Consumer) new ConsumerObserver(new SetValueReference(this.deleteResult)), (Consumer) new ConsumerObserver(ErrorLoggerReference.INSTANCE));
        DisposableKt.plusAssign(helper, disposable);
    }

    public final MutableLiveData<Result<AttendanceRule.Position>> getDeleteResult() {
        return this.deleteResult;
    }
}
