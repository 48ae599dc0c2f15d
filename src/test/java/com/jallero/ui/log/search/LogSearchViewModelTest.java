/*
 * Checks searching logs by submitter with a proxy LogSource that records the name. It returns a
 * listing whose first fetch fails with an IOException and whose later fetches return one log on
 * page 1. Tasks run inline, and all three LiveData values are observed so they update. Setting the
 * name makes one request, and the failure appears as ERROR in refresh state while load state stays
 * null. Retry must fetch again, bring refresh state to NONE and publish a list holding log id 6.
 */
package com.jallero.ui.log.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.paging.PagedList;

import com.app.new_.Log2;
import com.google.gson.Gson;
import com.jallero.TestTasks;
import com.jallero.holiday.paging.HolidayDataSourceFactory;
import com.jallero.holiday.paging.HolidayPagingSource;
import com.jallero.holiday.paging.ListingFactory;
import com.jallero.holiday.paging.NetworkState;
import com.jallero.repository.LogSource;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Searching by submitter: a failed first load shows in the refresh state (the spinner), not in the
 * page state (the list footer), and retry loads it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogSearchViewModelTest {

    @Before
    public void runTasksAtOnce() {
        TestTasks.runAtOnce();
    }

    @After
    public void restoreTasks() {
        TestTasks.restore();
    }

    @Test
    public void aFailedSearchIsRetried() {
        final List<String> names = new ArrayList<>();
        final Log2 log = new Gson().fromJson("{\"logId\":6,\"submitUserName\":\"张三\"}", Log2.class);
        LogSource repository = (LogSource) Proxy.newProxyInstance(LogSource.class.getClassLoader(),
                new Class<?>[]{LogSource.class}, (proxy, method, args) -> {
                    names.add((String) args[0]);
                    return ListingFactory.createListing(new HolidayDataSourceFactory<Log2>(new HolidayPagingSource.FetchCallback<Log2>() {
                        // Counts fetches made through this listing, so that only the first one
                        // fails.
                        private int calls;

                        @Override
                        public Flowable<List<Log2>> fetchPage(int page, int size) {
                            // Post-increment tests the old count: call 0 fails, and every later
                            // call succeeds.
                            if (calls++ == 0) {
                                return Flowable.error(new IOException("offline"));
                            }
                            return Flowable.just(page == 1 ? Collections.singletonList(log) : Collections.<Log2>emptyList());
                        }
                    }, 1));
                });
        LogSearchViewModel viewModel = new LogSearchViewModel(repository);
        final List<PagedList<Log2>> lists = new ArrayList<>();
        viewModel.getPagedList().observeForever(lists::add);
        // Observed so these values stay current, since the assertions read them through getValue.
        viewModel.getRefreshState().observeForever(state -> { });
        viewModel.getLoadState().observeForever(state -> { });

        viewModel.setUsername("张三");
        assertEquals(Collections.singletonList("张三"), names);
        assertEquals(NetworkState.ERROR, viewModel.getRefreshState().getValue());
        // A failed first load belongs to refresh state only, and null here means the page footer
        // shows nothing.
        assertNull(viewModel.getLoadState().getValue());

        viewModel.retry();
        // After retry the fetch count is past zero, so the load succeeds and refresh state clears
        // to NONE.
        assertEquals(NetworkState.NONE, viewModel.getRefreshState().getValue());
        PagedList<Log2> last = lists.get(lists.size() - 1);
        assertEquals(1, last.size());
        assertEquals(6L, last.get(0).getLogId());
    }
}
