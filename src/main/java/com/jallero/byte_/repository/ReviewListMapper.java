package com.jallero.byte_.repository;

import com.app.new_.HolidayRecord;

import do_.do_.int_.try__2;
import if_.new_.if_.else_;

import java.util.List;

/**
 * Shared stateless mapper that turns a HolidayRecord into its item list. The input must be a
 * HolidayRecord or the cast fails.
 */
final class ReviewListMapper<T, R> implements try__2<T, R> {


    public static final ReviewListMapper INSTANCE = new ReviewListMapper();

    public final List<HolidayRecord.HolidayItem> toHolidayList(HolidayRecord it) {
        else_.if__4(it, "it");


        return it.getList();
    }

    @Override
    public Object if__4(Object value) {
        return this.toHolidayList((HolidayRecord) value);

    }
}
