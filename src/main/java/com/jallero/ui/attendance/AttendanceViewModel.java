package com.jallero.ui.attendance;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.repository.AttendanceRepository;
import com.app.new_.Attendance;
import com.app.new_.AttendanceRule;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.Flowable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Holds today's rule and today's records as LiveData. Every subscription is added to the
 * helper composite, so disposing that composite stops all of them.
 */
public final class AttendanceViewModel extends BaseViewModel {
    private final AttendanceRepository attendanceRepository;

    private final MutableLiveData<Result<List<Attendance>>> attendanceList;

    private final MutableLiveData<Result<AttendanceRule>> attendanceRule;

    public AttendanceViewModel(AttendanceRepository attendanceRepository) {
        this.attendanceRepository = attendanceRepository;
        this.attendanceList = new MutableLiveData<>();
        this.attendanceRule = new MutableLiveData<>();
        // The rule starts loading as soon as the model is built, so observers of
        // attendanceRule need no separate trigger.
        loadAttendanceRule();
    }

    private final void loadAttendanceRule() {
        CompositeDisposable helper = getDisposables();
        Flowable lWrap = ResultUtils.toLoadingResult(this.attendanceRepository.getAttendanceRule());
        MutableLiveData<Result<AttendanceRule>> liveData = this.attendanceRule;

        Function1 loadingResult = new SetValueFunction(liveData);
        Consumer consumer = new ValueSetter(loadingResult);

        Function1 attendanceList = ErrorLogFunction.INSTANCE;

        Object object = attendanceList;

        // The error handler is only wrapped as a consumer when present
        if (object != null) {
            object = new ValueSetter(attendanceList);
        }

        // Stream errors reach only the logging consumer and are never written into
        // attendanceRule.
        Disposable disposable = lWrap.subscribe(consumer, (Consumer) object);

        DisposableKt.plusAssign(helper, disposable);
    }

    /**
     * From just before local midnight to the next midnight, so the DAO's exclusive bounds keep
     * every record of the day.
     */
    private static Pair<Long, Long> getDayRange(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long start = calendar.getTimeInMillis() - 1;
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new Pair<>(start, calendar.getTimeInMillis());
    }

    public final MutableLiveData<Result<AttendanceRule>> getAttendanceRule() {
        return this.attendanceRule;
    }

    public final MutableLiveData<Result<List<Attendance>>> getAttendanceList() {
        return this.attendanceList;
    }

    /**
     * Each call adds a new subscription without cancelling earlier ones, so overlapping refreshes
     * may each set attendanceList, and the last to finish wins.
     */
    public final void refreshTodayAttendance() {
        Date pair = new Date();
        // The range comes from the clock at call time, so a refresh always covers the day on
        // which it is called: the screen shows today's records only.
        Pair<Long, Long> range = getDayRange(pair);
        CompositeDisposable helper = getDisposables();
        Flowable lWrap = ResultUtils.toLoadingResult(this.attendanceRepository.getMonthAttendance(range.getFirst().longValue(), range.getSecond().longValue()));
        MutableLiveData<Result<List<Attendance>>> liveData = this.attendanceList;

        Function1 loadingResult = new SetValueListFunction(liveData);
        Consumer consumer = new ValueSetter(loadingResult);

        Function1 attendanceList = ErrorLogFunction2.INSTANCE;

        Object object = attendanceList;

        if (object != null) {
            object = new ValueSetter(attendanceList);
        }

        Disposable disposable = lWrap.subscribe(consumer, (Consumer) object);

        DisposableKt.plusAssign(helper, disposable);
    }
}
