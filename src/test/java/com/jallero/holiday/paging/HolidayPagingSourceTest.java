package com.jallero.holiday.paging;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.paging.PagedList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Leave paging: the first page is 1, each load asks for the next page, an empty page ends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HolidayPagingSourceTest {

    @Test
    public void loadsNextPagesUntilAnEmptyPage() {
        final List<Integer> requested = new ArrayList<>();
        HolidayPagingSource.FetchCallback<String> pages = (page, pageSize) -> {
            requested.add(page);
            List<String> items = new ArrayList<>();
            // Two full pages of ten, then nothing.
            for (int i = 0; page <= 2 && i < pageSize; i++) {
                items.add(page + "-" + i);
            }
            return Flowable.just(items);
        };
        // Built the way the repositories build it: mask 2 makes the first page 1.
        HolidayDataSourceFactory<String> factory = new HolidayDataSourceFactory<String>(pages, 0, 2, null);
        PagedList<String> list = new PagedList.Builder<>(factory.create(), 10)
                .setNotifyExecutor(Runnable::run)
                .setFetchExecutor(Runnable::run)
                .build();
        assertEquals(Collections.singletonList(1), requested);
        assertEquals(10, list.size());

        list.loadAround(list.size() - 1);
        assertEquals(Arrays.asList(1, 2), requested);
        assertEquals(20, list.size());
        assertEquals("2-9", list.get(19));

        list.loadAround(list.size() - 1);
        list.loadAround(list.size() - 1);
        // Page 3 came back empty: the list ends there and no page 4 is asked for.
        assertEquals(Arrays.asList(1, 2, 3), requested);
        assertEquals(20, list.size());
    }
}
