/*
 * Maps any error from the cached home page zip to a HomePage built from empty user, project and
 * task statistics, so the cached read emits a blank page instead of failing; the Throwable is
 * otherwise ignored.
 */
package com.jallero.byte_.repository;

import com.app.new_.AttendanceProjectStatistic;
import com.app.new_.AttendanceUserStatistic;
import com.app.new_.HomePage;
import com.app.new_.TaskStatistic;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class HomePageFallback<T, R> implements Function<Throwable, HomePage> {

    public static final HomePageFallback INSTANCE = new HomePageFallback();

    HomePageFallback() {
    }

    @Override
    public final HomePage apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new HomePage(
                AttendanceUserStatistic.Companion.getEmpty(),
                AttendanceProjectStatistic.Companion.create(),
                TaskStatistic.Companion.empty()
        );
    }
}
