/*
 * Checks the paged list of the user's own leave records with a faked repository. Its fetch
 * callback records each page number asked for, returns one item for page 1 and returns nothing
 * after that. Tasks run inline between runAtOnce and restore, so after the main looper idles, the
 * latest paged list already holds the item. A refresh must rebuild the list from page 1, which
 * shows up as page 1 being asked for twice.
 */
package com.jallero.ui.leave.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.paging.PagedList;

import com.app.new_.HolidayRecord;
import com.google.gson.Gson;
import com.jallero.TestKoin;
import com.jallero.TestTasks;
import com.jallero.holiday.paging.HolidayDataSourceFactory;
import com.jallero.holiday.paging.HolidayPagingSource;
import com.jallero.holiday.paging.ListingFactory;
import com.jallero.repository.LeaveRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My leave records: the first page is listed, and a refresh asks again from the first page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LeaveRecordViewModelTest {

    @Before
    public void runTasksAtOnce() {
        // Background work runs inline so paging loads finish before the assertions, and
        // restoreTasks undoes this after each test.
        TestTasks.runAtOnce();
    }

    @After
    public void restoreTasks() {
        TestTasks.restore();
    }

    @Test
    public void recordsAreListedAndRefreshReloadsTheFirstPage() {
        final HolidayRecord.HolidayItem item = new Gson().fromJson("{\"id\":8,\"holidayType\":\"事假\",\"reviewStatus\":1,\"startTime\":1000,\"endTime\":2000}", HolidayRecord.HolidayItem.class);
        final List<Integer> pages = new ArrayList<>();
        Map<String, TestKoin.Answer> answers = new HashMap<>();
        answers.put("getMyLeaveRecords", args -> ListingFactory.createListing(new HolidayDataSourceFactory<HolidayRecord.HolidayItem>(new HolidayPagingSource.FetchCallback<HolidayRecord.HolidayItem>() {
            @Override
            public Flowable<List<HolidayRecord.HolidayItem>> fetchPage(int page, int size) {
                // Records every page requested so the refresh can be checked against it.
                pages.add(page);
                // Only page 1 has data, so the list ends after one item.
                return Flowable.just(page == 1 ? Collections.singletonList(item) : Collections.<HolidayRecord.HolidayItem>emptyList());
            }
        }, 1)));
        LeaveRecordViewModel viewModel = new LeaveRecordViewModel(TestKoin.fake(LeaveRepository.class, answers));
        final List<PagedList<HolidayRecord.HolidayItem>> lists = new ArrayList<>();
        viewModel.getRecords().observeForever(lists::add);
        // Delivers posted LiveData updates to the observer before the latest list is read.
        shadowOf(Looper.getMainLooper()).idle();
        PagedList<HolidayRecord.HolidayItem> first = lists.get(lists.size() - 1);
        assertEquals(Collections.singletonList(item), new ArrayList<>(first));
        // Review status 1 from the JSON must map to the status label asserted here.
        assertEquals("已通过", LeaveRecordViewModel.getStatusName(first.get(0).getReviewStatus()));

        viewModel.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), pages.get(pages.size() - 1));
        // Exactly two fetches of page 1: the first load and the one triggered by refresh.
        assertEquals(2, pages.stream().filter(p -> p == 1).count());
    }
}
