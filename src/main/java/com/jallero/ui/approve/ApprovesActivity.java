/*
 * Shows the list of leave requests awaiting approval, with pull-to-refresh. onCreate wires the
 * swipe layout and the list, then observes the view model's Result state. That state turns the
 * refresh spinner on or off, fills the adapter or shows an error toast, and onCreate then starts a
 * load. Tapping a row opens the review screen for that record under request code 1, and a
 * successful return with that code reloads the list. The adapter and view model are created lazily
 * on first access, and views are looked up through a per-activity id map.
 */
package com.jallero.ui.approve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.app.new_.Leave;
import com.ralmetro.ui.approve.review.LeaveReviewActivity;
import com.jallero.ui.base.BaseActivity;
import com.jallero.util.ToastKt;
import com.jallero.widget.SpacingItemDecoration;
import com.jallero.widget.TitleBar;
import com.jallero.widget.ZSwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

public final class ApprovesActivity extends BaseActivity {

    private final Lazy adapterDelegate = LazyKt.lazy((Function0) ApprovesActivity$AdapterInitializer.INSTANCE);
    /**
     * Entry 0 describes the adapter property and entry 1 the view model property, matching the
     * indexes read in getAdapter and getViewModel.
     */
    static final KProperty[] delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApprovesActivity.class), "adapter", "getAdapter()Lcom/jallero/ui/approve/ApproveAdapter;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApprovesActivity.class), "viewModel", "getViewModel()Lcom/jallero/ui/approve/ApprovesViewModel;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Id-to-view map used by findView; it is created on the first lookup.
     */
    private HashMap viewCache;
    private final Lazy viewModelDelegate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ApprovesActivity() {
        // A null qualifier and null parameters select Koin's unqualified definition of
        // ApprovesViewModel with no extra arguments. The lookup itself runs only on the first
        // getViewModel call.
        org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier) null;
        Function0 parameters = (Function0) null;
        this.viewModelDelegate = LazyKt.lazy((Function0) new ApprovesActivity$ViewModelInitializer(this, qualifier, parameters));
    }

    private final ApproveAdapter getAdapter() {
        Lazy lazy = this.adapterDelegate;
        KProperty kProperty = delegatedProperties[0];
        return (ApproveAdapter) lazy.getValue();
    }

    private final ApprovesViewModel getViewModel() {
        Lazy lazy = this.viewModelDelegate;
        KProperty kProperty = delegatedProperties[1];
        return (ApprovesViewModel) lazy.getValue();
    }

    /**
     * A pull gesture reloads through the view model. The spinner is turned off again by the state
     * observer in onCreate, not here.
     */
    private final void setupSwipeRefresh() {
        ((ZSwipeRefreshLayout) findView(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                getViewModel().loadApproves();
            }
        });
    }

    /**
     * Registers the row-tap handler before attaching the adapter. It passes spacing_8dp as the
     * second and fourth arguments of SpacingItemDecoration and leaves the other two at zero.
     */
    private final void setupRecyclerView() {
        getAdapter().setOnItemClick(new OnApproveSelected());
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager((Context) this));
        recyclerView.setAdapter(getAdapter());
        int dimensionPixelOffset = recyclerView.getResources().getDimensionPixelOffset(R.dimen.spacing_8dp);
        recyclerView.addItemDecoration(new SpacingItemDecoration(0, dimensionPixelOffset, 0, dimensionPixelOffset));
    }

    // Looks up a view by id once and caches it, including misses.
    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A cached null is not returned here, so an id with no view is searched again with
        // findViewById on every call.
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 1 is the one used when opening the review screen, and -1 is
        // Activity.RESULT_OK, so the list reloads only after that screen reports success.
        if (i == 1 && i2 == -1) {
            getViewModel().loadApproves();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.approves_activity);
        TitleBar titleBar = (TitleBar) findView(R.id.titleBar);
        Intrinsics.checkExpressionValueIsNotNull(titleBar, "titleBar");
        setupTitleBar(titleBar);
        setupSwipeRefresh();
        setupRecyclerView();
        ((LiveData) getViewModel().getState()).observe((LifecycleOwner) this, (Observer) new Observer() {
            @Override
            public final void onChanged(Object obj) {
                if (obj != null) {
                    Result result = (Result) obj;
                    // Loading shows the spinner. Success and Error both hide it; Success then
                    // submits the list for diffing, and Error shows a toast with the error and a
                    // fixed fallback text. A null state is ignored.
                    if (result instanceof Result.Loading) {
                        ZSwipeRefreshLayout zSwipeRefreshLayout = (ZSwipeRefreshLayout) findView(R.id.swipeRefreshLayout);
                        Intrinsics.checkExpressionValueIsNotNull(zSwipeRefreshLayout, "swipeRefreshLayout");
                        zSwipeRefreshLayout.setRefreshing(true);
                    } else if (result instanceof Result.Success) {
                        ZSwipeRefreshLayout zSwipeRefreshLayout2 = (ZSwipeRefreshLayout) findView(R.id.swipeRefreshLayout);
                        Intrinsics.checkExpressionValueIsNotNull(zSwipeRefreshLayout2, "swipeRefreshLayout");
                        zSwipeRefreshLayout2.setRefreshing(false);
                        getAdapter().submitList((List) ((Result.Success) result).getData());
                    } else if (result instanceof Result.Error) {
                        ZSwipeRefreshLayout zSwipeRefreshLayout3 = (ZSwipeRefreshLayout) findView(R.id.swipeRefreshLayout);
                        Intrinsics.checkExpressionValueIsNotNull(zSwipeRefreshLayout3, "swipeRefreshLayout");
                        zSwipeRefreshLayout3.setRefreshing(false);
                        ToastKt.showErrorToast$default(ApprovesActivity.this, ((Result.Error) result).getError(), (CharSequence) "获取审批列表失败", 0, 4, null);
                    }
                }
            }
        });
        // Load on a fresh start. When the activity is recreated from a saved bundle, load only if
        // the view model holds no state yet.
        if (bundle == null || getViewModel().getState().getValue() == null) {
            getViewModel().loadApproves();
        }
    }

    final class OnApproveSelected extends Lambda implements Function1 {
        OnApproveSelected() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            onApproveSelected((Leave) obj);
            return Unit.INSTANCE;
        }

        /**
         * Opens the review screen for the record's id with request code 1, which onActivityResult
         * checks to decide whether to reload.
         */
        public final void onApproveSelected(Leave leave) {
            Intrinsics.checkParameterIsNotNull(leave, "it");
            ApprovesActivity.this.startActivityForResult(LeaveReviewActivity.Companion.newIntent((Context) ApprovesActivity.this, leave.getRecordId()), 1);
        }
    }
}
