package com.jallero.byte_.repository;

import com.app.new_.AttendanceProjectStatistic;
import com.app.new_.AttendanceUserStatistic;
import com.app.new_.HomePage;
import com.app.new_.TaskStatistic;

import io.reactivex.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Combines the three cached statistics into one HomePage for the zip in getCachedHomePage. Each
 * argument is checked for null, and a failing check becomes a stream error that the fallback
 * replaces.
 */
final class HomePageZipper<T1, T2, T3, R> implements Function3<AttendanceUserStatistic, AttendanceProjectStatistic, TaskStatistic, HomePage> {

    public static final HomePageZipper INSTANCE = new HomePageZipper();

    HomePageZipper() {
    }

    @Override
    public final HomePage apply(AttendanceUserStatistic t1, AttendanceProjectStatistic t2, TaskStatistic t3) {
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        Intrinsics.checkParameterIsNotNull(t3, "t3");
        return new HomePage(t1, t2, t3);
    }
}
