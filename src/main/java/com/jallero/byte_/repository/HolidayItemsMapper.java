/*
 * RxJava map function that turns a holiday record into its item list. The repository uses its one
 * shared instance after unwrapping each page reply.
 */
package com.jallero.byte_.repository;

import com.app.new_.HolidayRecord;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class HolidayItemsMapper<T, R> implements Function<T, R> {


    public static final HolidayItemsMapper INSTANCE = new HolidayItemsMapper();

    public final List<HolidayRecord.HolidayItem> toHolidayList(HolidayRecord it) {
        Intrinsics.checkParameterIsNotNull(it, "it");


        return it.getList();
    }

    @Override
    public Object apply(Object value) {
        // The value must be a HolidayRecord or the cast throws ClassCastException, and a null
        // value fails the not-null check.
        return this.toHolidayList((HolidayRecord) value);

    }
}
