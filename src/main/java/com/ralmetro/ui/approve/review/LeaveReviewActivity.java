/*
 * Shows one leave request for review and lets the reviewer accept or reject it. onCreate reads the
 * request id from the launching intent and registers observers on the view model's two live data
 * fields. It then asks the view model to load the detail unless one is already held. Detail
 * results toggle a progress dialog and, on success, fill the text views and wire both buttons to
 * submitApproval; submit results toggle the same dialog and, on success, return RESULT_OK and
 * close the screen. View lookups go through a per-activity id cache.
 */
package com.ralmetro.ui.approve.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jallero.construction.assistant.R;
import com.jallero.repository.LeaveRepository;
import com.jallero.repository.Result;
import com.app.new_.LeaveDetail;
import com.jallero.ui.base.BaseActivity;
import com.jallero.util.IntentUtils;
import com.jallero.util.ToastKt;
import com.jallero.widget.TitleBar;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class LeaveReviewActivity extends BaseActivity {
    /**
     * Maps view id to the view found for it; created on the first findView call.
     */
    private HashMap viewCache;
    private final kotlin.Lazy viewModelDelegate;
    /**
     * Reflective handle for the delegated viewModel property; index 0 is its only entry.
     */
    static final KProperty[] properties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LeaveReviewActivity.class), "viewModel", "getViewModel()Lcom/jallero/ui/approve/review/LeaveReviewViewModel;"))};
    /**
     * Holds newIntent, which callers use to build a launch intent carrying the request id.
     */
    public static final LeaveReviewActivity.Companion Companion = new LeaveReviewActivity.Companion(null);

    public LeaveReviewActivity() {
        // The view model is resolved lazily on first access
        this.viewModelDelegate = LazyKt.lazy((Function0) new ViewModelCreator(this, null, null));
    }

    /**
     * Reads the lazy delegate: the first call runs ViewModelCreator, and later calls return that
     * same instance.
     */
    private final LeaveReviewViewModel getViewModel() {
        kotlin.Lazy lazy = this.viewModelDelegate;
        KProperty property = properties[0];
        return (LeaveReviewViewModel)lazy.getValue();
    }

    /**
     * Fills the review fields from a loaded detail and binds both buttons; it runs on every
     * Success value, so each call overwrites the texts and replaces the click listeners.
     */
    private final void bindDetail(final LeaveDetail detail) {
        TextView textView = (TextView)this.findView(R.id.reviewTitleTv);
        Intrinsics.checkNotNullExpressionValue(textView, "reviewTitleTv");
        // The title is the applicant name followed by a fixed suffix.
        CharSequence title = (CharSequence)(detail.getApplicantName() + "提交的请假");
        textView.setText(title);
        textView = (TextView)this.findView(R.id.departTv);
        Intrinsics.checkNotNullExpressionValue(textView, "departTv");
        textView.setText((CharSequence)detail.getApplicantDepartName());
        textView = (TextView)this.findView(R.id.typeTv);
        Intrinsics.checkNotNullExpressionValue(textView, "typeTv");
        textView.setText((CharSequence)detail.getHolidayTypeName());
        TextView timeView = (TextView)this.findView(R.id.beginTv);
        Intrinsics.checkNotNullExpressionValue(timeView, "beginTv");
        // Both times use the pattern year-month-day, then a 24-hour hour:minute.
        String pattern = "yyyy-MM-dd HH:mm";
        timeView.setText(DateFormat.format((CharSequence)pattern, detail.getStartTime()));
        timeView = (TextView)this.findView(R.id.endTv);
        Intrinsics.checkNotNullExpressionValue(timeView, "endTv");
        timeView.setText(DateFormat.format((CharSequence)pattern, detail.getEndTime()));
        textView = (TextView)this.findView(R.id.reasonTv);
        Intrinsics.checkNotNullExpressionValue(textView, "reasonTv");
        textView.setText((CharSequence)detail.getDescription());
        ((Button)this.findView(R.id.acceptBtn)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LeaveReviewActivity.this.getViewModel().submitApproval(LeaveRepository.Status.ACCEPT, detail.getId());
            }
        }));
        ((Button)this.findView(R.id.rejectBtn)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                LeaveReviewActivity.this.getViewModel().submitApproval(LeaveRepository.Status.REJECT, detail.getId());
            }
        }));
    }

    /**
     * Both observers are tied to this activity's lifecycle: they receive values only while it is
     * started and are removed when it is destroyed. Each ignores null, shows the progress dialog
     * on Loading, and dismisses it before acting on Success or Error.
     */
    private final void observeViewModel() {
        Object liveData = this.getViewModel().getDetail();
        LifecycleOwner owner = (LifecycleOwner)this;
        ((LiveData)liveData).observe(owner, (Observer)(new Observer() {
            @Override
            public final void onChanged(Object it) {
                if (it != null) {
                    final Result result = (Result)it;
                    if (result instanceof Result.Loading) {
                        // Shows the progress dialog with the helper's default arguments.
                        BaseActivity.showProgressDialog$default(LeaveReviewActivity.this, null, 1, null);
                    } else if (result instanceof Result.Success) {
                        LeaveReviewActivity.this.dismissProgressDialog();
                        LeaveReviewActivity.this.bindDetail((LeaveDetail)((Result.Success)it).getData());
                    } else if (result instanceof Result.Error) {
                        LeaveReviewActivity.this.dismissProgressDialog();
                        // The error goes to the toast helper together with a fixed fallback text.
                        ToastKt.showErrorToast$default(LeaveReviewActivity.this, ((Result.Error)result).getError(), (CharSequence)"获取考勤详情失败", 0, 4, (Object)null);
                    }

                }
            }
        }));
        // The same locals are reused for the submit result stream.
        liveData = this.getViewModel().getSubmitResult();
        owner = (LifecycleOwner)this;
        ((LiveData)liveData).observe(owner, (Observer)(new Observer() {
            @Override
            public final void onChanged(Object it) {
                if (it != null) {
                    final Result result = (Result)it;
                    if (result instanceof Result.Loading) {
                        BaseActivity.showProgressDialog$default(LeaveReviewActivity.this, null, 1, null);
                    } else if (result instanceof Result.Success) {
                        LeaveReviewActivity.this.dismissProgressDialog();
                        ToastKt.showToast$default(LeaveReviewActivity.this, (CharSequence)"提交成功", 0, 2, (Object)null);
                        // RESULT_OK tells a caller that started this screen for a result that the
                        // decision went through; finish then closes the screen.
                        LeaveReviewActivity.this.setResult(Activity.RESULT_OK);
                        LeaveReviewActivity.this.finish();
                    } else if (result instanceof Result.Error) {
                        LeaveReviewActivity.this.dismissProgressDialog();
                        LeaveReviewActivity activity = LeaveReviewActivity.this;
                        // The server's message carries the reason; ServiceException has no
                        // localized message, so a fallback text covers the rest.
                        ToastKt.showErrorToast$default(activity, ((Result.Error)result).getError(), (CharSequence)"提交失败", 0, 4, (Object)null);
                    }

                }
            }
        }));
    }

    // Looks up views by id and caches them
    @Override
    public View findView(int id) {
        // The map is allocated only when a view is first looked up.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        View result;
        // A null from findViewById is stored too, so such ids are searched again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
            result = view;
        } else {
            result = view;
        }

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findView call, because lookups search the content
        // view.
        this.setContentView(R.layout.leave_review_activity);
        TitleBar titleBar = (TitleBar)this.findView(R.id.titleBar);
        Intrinsics.checkNotNullExpressionValue(titleBar, "titleBar");
        this.setupTitleBar(titleBar);
        // Observers are attached before loading starts; they get the latest value once the
        // activity is started.
        this.observeViewModel();
        // A missing extra yields 0, and that value is passed to loadDetail unchanged.
        final long id = this.getIntent().getLongExtra("id", 0L);
        // The detail is requested when the view model holds none yet. After recreation the
        // observers receive whatever value the live data already holds.
        if (savedInstanceState == null || this.getViewModel().getDetail().getValue() == null) {
            this.getViewModel().loadDetail(id);
        }

    }

    public static final class Companion {
        /**
         * Puts the id under the key "id", which onCreate reads back with getLongExtra.
         */
        public final Intent newIntent(Context context, long id) {
            Intrinsics.checkNotNullParameter(context, "context");
            return IntentUtils.createIntent(context, LeaveReviewActivity.class, new Pair[]{TuplesKt.to("id", id)});
        }

        private Companion() {
        }

        /**
         * Called by the static Companion field initializer.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
