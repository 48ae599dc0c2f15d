/*
 * Checks which user name the log list asks its source for. A dynamic proxy stands in for
 * LogSource, allows only listLogs, records the name argument and returns an empty paged listing.
 * With the signed-in user saved in preferences, the list first asks with null. Turning mine-only
 * on asks with that user's name, turning it on again asks nothing, and turning it off asks with
 * null again.
 */
package com.jallero.ui.log;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.app.new_.Log2;
import com.app.new_.User;
import com.google.gson.Gson;
import com.jallero.TestTasks;
import com.jallero.holiday.paging.HolidayDataSourceFactory;
import com.jallero.holiday.paging.HolidayPagingSource;
import com.jallero.holiday.paging.ListingFactory;
import com.jallero.prefs.AppPreferences;
import com.jallero.repository.LogSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The log list: every log at first, only the signed-in user's once "only mine" is checked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogViewModelTest {

    @Before
    public void runTasksAtOnce() {
        TestTasks.runAtOnce();
    }

    @After
    public void restoreTasks() {
        TestTasks.restore();
    }

    @Test
    public void onlyMineAsksForTheSignedInUsersLogs() {
        final List<String> names = new ArrayList<>();
        // Any call other than listLogs fails the test through the assertion inside the handler.
        LogSource repository = (LogSource) Proxy.newProxyInstance(LogSource.class.getClassLoader(),
                new Class<?>[]{LogSource.class}, (proxy, method, args) -> {
                    assertEquals("listLogs", method.getName());
                    final String name = (String) args[0];
                    names.add(name);
                    return ListingFactory.createListing(new HolidayDataSourceFactory<Log2>(new HolidayPagingSource.FetchCallback<Log2>() {
                        @Override
                        public Flowable<List<Log2>> fetchPage(int page, int size) {
                            return Flowable.just(Collections.<Log2>emptyList());
                        }
                    }, 1));
                });
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // The saved user's name is the one that mine-only must send.
        preferences.saveUser(new Gson().fromJson("{\"name\":\"张三\"}", User.class));
        LogViewModel viewModel = new LogViewModel(repository, preferences);
        // Observing the paged list makes it load, which produces the first request, with null.
        viewModel.getPagedList().observeForever(list -> { });
        viewModel.setMineOnly(true);
        // A second true changes nothing, so no request follows and names ends with exactly three
        // entries.
        viewModel.setMineOnly(true);
        viewModel.setMineOnly(false);
        assertEquals(Arrays.asList(null, "张三", null), names);
    }
}
