/*
 * Hosts the task tab: a view pager of three pages (in-progress, schedule, history) tied to a tab
 * strip. onViewCreated builds the page list, reusing any page fragment that the child fragment
 * manager still holds after recreation, and hands the titles and pages to a titled pager adapter.
 * When the tab is reselected, onReselect forwards the event to the page on screen if that page
 * listens for it.
 */
package com.jallero.ui.main.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.ui.main.TabReselectListener;
import com.google.android.material.tabs.TabLayout;
import com.jallero.construction.assistant.R;
import com.jallero.ui.base.TitledFragmentPagerAdapter;
import com.jallero.ui.main.overview.TaskProcessingFragment;
import com.jallero.ui.main.schedule.TaskScheduleFragment;
import com.jallero.ui.main.task.adapter.TaskHistoryFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The task tab: in-progress, schedule and history pages under a tab strip. Reselecting the tab is
 * passed on to the page shown.
 */
public final class TaskFragment extends Fragment implements TabReselectListener {
    /**
     * The titles line up by index with the pages built in onViewCreated.
     */
    private final List<String> titles = Arrays.asList("进行中", "日程", "历史");
    private List<Fragment> pages;
    private ViewPager viewPager;

    /**
     * After a recreation the pager's own fragments come back under its tags; those are reused.
     */
    private Fragment page(int position, Fragment created) {
        // The tag is built from the pager's view id and the page position. A fragment already held
        // under that tag is reused, and the newly created one is discarded.
        Fragment restored = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        return restored != null ? restored : created;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_task_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.pages = Arrays.asList(page(0, new TaskProcessingFragment()), page(1, new TaskScheduleFragment()),
                page(2, new TaskHistoryFragment()));
        this.viewPager = view.findViewById(R.id.viewPager);
        // With three pages the limit is 2, so every page stays alive while the user switches tabs.
        this.viewPager.setOffscreenPageLimit(this.pages.size() - 1);
        this.viewPager.setAdapter(new TitledFragmentPagerAdapter(this.titles, this.pages, getChildFragmentManager()));
        ((TabLayout) view.findViewById(R.id.tabLayout)).setupWithViewPager(this.viewPager);
    }

    @Override
    public void onReselect() {
        // A reselect can arrive before onViewCreated has set the pager; it is then ignored.
        if (this.viewPager == null) {
            return;
        }
        // pages holds the same instances the pager shows, so the current item's index picks the
        // fragment on screen. A page that doesn't implement the listener ignores the reselect.
        Fragment current = this.pages.get(this.viewPager.getCurrentItem());
        if (current instanceof TabReselectListener) {
            ((TabReselectListener) current).onReselect();
        }
    }
}
