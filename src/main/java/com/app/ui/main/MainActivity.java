/*
 * Hosts the main screen: a bottom navigation bar whose tabs swap fragments in one container, with
 * the set of tabs chosen from the stored user's type and manager status. onCreate reads the user
 * from AppPreferences, builds the bar with setupBottomNavigation, then picks a tab through
 * showTab. showTab chooses between the task, unavailable, bench and mine fragments and hands the
 * choice to showFragment. Fragments are created lazily, kept added and switched by hide and show,
 * and their tags let them be recovered after recreation. As a session listener, the activity
 * rebuilds the bar when the user is updated.
 */
package com.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.jallero.construction.assistant.R;
import com.app.new_.User;
import com.jallero.prefs.AppPreferences;
import com.jallero.push.JPushManager;
import com.jallero.service.GetUserDetailService;
import com.jallero.service.InviteService;
import com.jallero.ui.base.ActivityConfig;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.main.bench.BenchFragment;
import com.jallero.ui.main.mine.MineFragment;
import com.jallero.ui.main.task.TaskFragment;
import com.jallero.ui.main.task.UnavailableFragment;
import com.jallero.util.ToastKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import java.util.HashMap;
import java.util.List;

public final class MainActivity extends BaseActivity implements AppPreferences.SessionListener {
    /**
     * Property descriptors for the two lazily delegated properties; index 1 is the appPreferences
     * entry read by getAppPreferences.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "viewModel", "getViewModel()Lcom/jallero/ui/main/MainViewModel;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "appPreferences", "getAppPreferences()Lcom/jallero/prefs/AppPreferences;"))};
    public static final MainActivity.Companion Companion = new MainActivity.Companion(null);
    private Fragment homeFragment;
    private Fragment taskUnavailableFragment;
    private Fragment benchFragment;
    private Fragment mineFragment;
    /**
     * Fragment now visible in the container; showFragment hides it before showing another and
     * compares against it to skip re-showing the same fragment.
     */
    private Fragment currentFragment;
    private HashMap _$_findViewCache;
    private final Lazy viewModel$delegate;
    private final Lazy appPreferences$delegate;
    /**
     * Uptime in milliseconds of the last two back presses, oldest first; both start at zero.
     */
    private final long[] backPressTimestamps;

    public MainActivity() {
        Qualifier qualifier = null;
        Function0 parameters = null;
        // Both lookups are deferred until first access; the view model is obtained through Koin
        // for this activity as lifecycle owner, the preferences from Koin's root scope.
        this.viewModel$delegate = LazyKt.lazy(() -> LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), qualifier, parameters));
        this.appPreferences$delegate = LazyKt.lazy(() -> ComponentCallbackExtKt.getKoin(this).getRootScope().get(Reflection.getOrCreateKotlinClass(AppPreferences.class), qualifier, parameters));
        this.backPressTimestamps = new long[2];
    }

    private final AppPreferences getAppPreferences() {
        Lazy delegate = this.appPreferences$delegate;
        KProperty property = $$delegatedProperties[1];
        return (AppPreferences) delegate.getValue();
    }

    public static final Fragment access$getCurrentFragment$p(MainActivity activity) {
        return activity.currentFragment;
    }

    /**
     * Hides the current fragment, then adds fragment under tag on its first display or shows it if
     * already added, and commits. A null fragment or the one already current changes nothing, so
     * reselecting does not queue empty transactions. Hidden fragments stay added and keep their
     * state across tab switches.
     */
    private final void showFragment(Fragment fragment, String tag) {
        if (fragment != null && fragment != this.currentFragment) {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            Fragment current = this.currentFragment;
            if (current != null) {
                transaction.hide(current);
            }
            if (!fragment.isAdded()) {
                transaction.add(R.id.fragmentContainer, fragment, tag);
            } else {
                transaction.show(fragment);
            }
            transaction.commit();
            this.currentFragment = fragment;
        }
    }

    public static final void access$showTab(MainActivity activity, int index) {
        activity.showTab(index);
    }

    /**
     * Clears and rebuilds the tabs, so it can run again when the user changes; with no stored user
     * nothing happens. A type 1 user with manager status 2 gets three tabs (task, bench, mine),
     * anyone else two (task, mine), which is why showTab treats position 1 differently per user.
     */
    private final void setupBottomNavigation() {
        User user = this.getAppPreferences().getUser();
        if (user != null) {
            ((AHBottomNavigation) this.findView(R.id.bottomNav)).setUseElevation(false);
            ((AHBottomNavigation) this.findView(R.id.bottomNav)).removeAllItems();
            // Managers with status 2 additionally get the bench tab
            List<AHBottomNavigationItem> items = CollectionsKt.listOf(user.getType() == 1 && user.getManagerStatus() == 2
                    ? new AHBottomNavigationItem[]{new AHBottomNavigationItem("任务", R.drawable.nav_task_selector),
                    new AHBottomNavigationItem("工作台", R.drawable.nav_bench_selector),
                    new AHBottomNavigationItem("我的", R.drawable.nav_mine_selector)}
                    : new AHBottomNavigationItem[]{new AHBottomNavigationItem("任务", R.drawable.nav_task_selector),
                    new AHBottomNavigationItem("我的", R.drawable.nav_mine_selector)});
            ((AHBottomNavigation) this.findView(R.id.bottomNav)).addItems(items);
            AHBottomNavigation navigation = (AHBottomNavigation) this.findView(R.id.bottomNav);
            navigation.setForceTint(false);
            AHBottomNavigation accentNavigation = (AHBottomNavigation) this.findView(R.id.bottomNav);
            Context context = this;
            accentNavigation.setAccentColor(ContextCompat.getColor(context, R.color.colorAccent));
            AHBottomNavigation inactiveNavigation = (AHBottomNavigation) this.findView(R.id.bottomNav);
            inactiveNavigation.setInactiveColor(ContextCompat.getColor(context, R.color.colorTextTertiary));
            AHBottomNavigation titleNavigation = (AHBottomNavigation) this.findView(R.id.bottomNav);
            titleNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
            ((AHBottomNavigation) this.findView(R.id.bottomNav))
                    .setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
                @Override
                public final boolean onTabSelected(int position, boolean wasSelected) {
                    // Tapping the selected tab switches nothing; the tap is passed on only if the
                    // visible fragment implements TabReselectListener, otherwise it is ignored.
                    if (wasSelected) {
                        Fragment fragment = MainActivity.access$getCurrentFragment$p(MainActivity.this);
                        TabReselectListener listener = (TabReselectListener) (!(fragment instanceof TabReselectListener)
                                ? null : fragment);
                        if (listener != null) {
                            listener.onReselect();
                        }
                    } else {
                        // A new position goes through showTab, so the same user checks apply as at
                        // startup.
                        MainActivity.access$showTab(MainActivity.this, position);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * One UnavailableFragment instance, created on first need, serves every blocked tab 0 request.
     */
    private final void showTaskUnavailable() {
        if (this.taskUnavailableFragment == null) {
            this.taskUnavailableFragment = new UnavailableFragment();
        }
        this.showFragment(this.taskUnavailableFragment, "taskUnavailable");
    }

    /**
     * Position 0 shows the task fragment, except for type 1 users whose manager status is not 2
     * and for type 99 users, who get the unavailable fragment; e.g. type 1 with status 1 gives
     * unavailable, type 2 gives the task fragment. Position 1 shows the bench only for type 1 with
     * status 2; for everyone else the second tab is mine, so it falls through to showMine.
     * Position 2 shows mine; any other index does nothing.
     */
    private final void showTab(int index) {
        switch (index) {
            case 0:
                {
                    User user = this.getAppPreferences().getUser();
                    if (user != null && user.getType() == 1) {
                        User current = this.getAppPreferences().getUser();
                        if (current == null || current.getManagerStatus() != 2) {
                            this.showTaskUnavailable();
                            return;
                        }
                    } else {
                        User current = this.getAppPreferences().getUser();
                        if (current != null && current.getType() == 99) {
                            this.showTaskUnavailable();
                            return;
                        }
                    }
                    this.showHome();
                    return;
                }
            case 1:
                {
                    User user = this.getAppPreferences().getUser();
                    if (user != null && user.getType() == 1) {
                        User current = this.getAppPreferences().getUser();
                        if (current != null && current.getManagerStatus() == 2) {
                            this.showBench();
                            return;
                        }
                        // Leaving the switch leads to showMine below.
                        break;
                    }
                    User current = this.getAppPreferences().getUser();
                    if (current != null) {
                        current.getManagerStatus();
                    }
                    break;
                }
            case 2:
                break;
            default:
                return;
        }
        this.showMine();
    }

    /**
     * Each show method creates its fragment once and keeps it in a field for reuse; after
     * recreation onCreate may instead fill the field with a fragment found by tag.
     */
    private final void showHome() {
        if (this.homeFragment == null) {
            this.homeFragment = new TaskFragment();
        }
        this.showFragment(this.homeFragment, "home");
    }

    private final void showBench() {
        if (this.benchFragment == null) {
            this.benchFragment = new BenchFragment();
        }
        this.showFragment(this.benchFragment, "bench");
    }

    private final void showMine() {
        if (this.mineFragment == null) {
            this.mineFragment = new MineFragment();
        }
        this.showFragment(this.mineFragment, "mine");
    }

    @Override
    public ActivityConfig createActivityConfig() {
        return ActivityConfig.copy$default(super.createActivityConfig(), 0, false, false, 0, 11, (Object) null);
    }

    @Override
    public View findView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onUserSet() {
    }

    /**
     * The user's type or manager status may have changed, which can change the number of tabs, so
     * the bar is rebuilt and tab 0 is re-evaluated.
     */
    @Override
    public void onUserUpdated() {
        this.setupBottomNavigation();
        this.showTab(0);
    }

    @Override
    public void onLoggedOut() {
    }

    @Override
    public void onBackPressed() {
        // Exit only when back is pressed twice within two seconds
        long[] timestamps = this.backPressTimestamps;
        // Moves the previous latest press into slot 0 before recording the new one, so slot 0
        // holds the press just before this one. E.g. presses at 10000 and 11500 ms leave [10000,
        // 11500]; 10000 >= 11500 - 2000 = 9500, so the activity exits, while a press at 12500
        // instead would compare against 10500 and only show the toast.
        System.arraycopy(timestamps, 1, timestamps, 0, timestamps.length - 1);
        this.backPressTimestamps[this.backPressTimestamps.length - 1] = SystemClock.uptimeMillis();
        if (this.backPressTimestamps[0] >= SystemClock.uptimeMillis() - 2000L) {
            super.onBackPressed();
        } else {
            ToastKt.showToast$default(this, (CharSequence) "再按一次退出", 0, 2, null);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main_activity);
        // Everything below needs a stored user; without one the layout appears with no tabs,
        // listener or services.
        User user = this.getAppPreferences().getUser();
        if (user != null) {
            // Kept registered until onDestroy so session changes reach onUserUpdated while the
            // activity lives.
            this.getAppPreferences().addListener((AppPreferences.SessionListener) this);
            this.setupBottomNavigation();
            if (savedInstanceState == null) {
                this.showTab(0);
            } else {
                // After recreation the FragmentManager has already restored the added fragments;
                // taking them by the tags used in showFragment stops the show methods from adding
                // a second copy.
                this.taskUnavailableFragment = this.getSupportFragmentManager().findFragmentByTag("taskUnavailable");
                this.homeFragment = this.getSupportFragmentManager().findFragmentByTag("home");
                this.benchFragment = this.getSupportFragmentManager().findFragmentByTag("bench");
                this.mineFragment = this.getSupportFragmentManager().findFragmentByTag("mine");
                // Reopens the tab saved by onSaveInstanceState, or tab 0 if none was saved.
                this.showTab(savedInstanceState.getInt("index", 0));
            }

            JPushManager pushManager = JPushManager.INSTANCE;
            Context context = this;
            // Passes the user's telephone number to the push manager as its alias.
            pushManager.setAlias(context, user.getTelephoneNumber());
            // The users blocked on tab 0 (type 99, or type 1 without manager status 2) also start
            // InviteService; GetUserDetailService starts for every stored user.
            if (user.getType() == 99 || user.getType() == 1 && user.getManagerStatus() != 2) {
                this.startService(new Intent(context, InviteService.class));
            }

            this.startService(new Intent(context, GetUserDetailService.class));
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters so AppPreferences stops calling back into the destroyed activity.
        this.getAppPreferences().removeListener((AppPreferences.SessionListener) this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            AHBottomNavigation navigation = (AHBottomNavigation) this.findView(R.id.bottomNav);
            // Saves the bar's selected position, which onCreate feeds back into showTab.
            outState.putInt("index", navigation.getCurrentItem());
        }

        super.onSaveInstanceState(outState);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
