/*
 * Form screen for a leave request backed by LeaveViewModel, which holds the chosen type, reviewer
 * and times while the activity only renders them. Each choice goes through a picker or list
 * dialog, is written into the view model, and then bindForm redraws the form. Two LiveData
 * observers react to loading the base data and to sending the request, showing the progress dialog
 * while Loading. The records fragment and the form share the screen with exactly one of their
 * layouts visible, and back first returns from the records to the form.
 */
package com.jallero.ui.leave;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.app.new_.LeaveBaseData;
import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.datepicker.DateTimePickerFragment;
import com.jallero.ui.leave.record.LeaveRecordFragment;
import com.jallero.util.ToastKt;
import com.jallero.util.ViewKt;
import com.jallero.widget.TitleBar;

import java.util.Date;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * Apply for leave: type, begin and end time, reason and reviewer, chosen from the project's leave
 * base data. The title bar action switches to my leave records; back switches to the form again.
 */
public final class LeaveActivity extends BaseActivity {
    /**
     * Resolved through Koin on first use rather than in the constructor, because the activity must
     * exist as a lifecycle owner before a view model can be bound to it. The view model outlives
     * recreations of the activity.
     */
    private final Lazy viewModelLazy;

    public LeaveActivity() {
        this.viewModelLazy = LazyKt.lazy(new Function0<ViewModel>() {
            @Override
            public ViewModel invoke() {
                return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(LeaveActivity.this, Reflection.getOrCreateKotlinClass(LeaveViewModel.class), null, null);
            }
        });
    }

    private final LeaveViewModel getViewModel() {
        return (LeaveViewModel) this.viewModelLazy.getValue();
    }

    private final LeaveBaseData getBaseData() {
        Result<LeaveBaseData> result = getViewModel().getBaseData().getValue();
        // Only a Success yields data; null, Loading and Error all give null, which callers treat
        // as no base data.
        return result instanceof Result.Success ? ((Result.Success<LeaveBaseData>) result).getData() : null;
    }

    /**
     * Without base data (not loaded or failed) the choice loads it again instead.
     */
    private final boolean ensureBaseData() {
        // When the reload succeeds, the observer in onCreate redraws the form; the user then taps
        // the field again.
        if (getBaseData() == null) {
            getViewModel().loadBaseData();
            return false;
        }
        return true;
    }

    private final void chooseType() {
        if (!ensureBaseData()) {
            return;
        }
        final List<LeaveBaseData.HolidayTypeOutPut> types = getBaseData().getHolidayTypeOutPuts();
        if (types == null || types.isEmpty()) {
            ToastKt.showToast$default(this, "没有可选的请假类型", 0, 2, null);
            return;
        }
        // The names array follows the order of the list, so the index clicked in the dialog picks
        // the same entry from types.
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = types.get(i).getTypeName();
        }
        new AlertDialog.Builder(this).setTitle("请假类型").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LeaveActivity.this.getViewModel().setType(types.get(which));
                LeaveActivity.this.bindForm();
            }
        }).show();
    }

    private final void chooseReviewer() {
        if (!ensureBaseData()) {
            return;
        }
        final List<LeaveBaseData.ReviewUserModel> reviewers = getBaseData().getReviewUserModels();
        if (reviewers == null || reviewers.isEmpty()) {
            ToastKt.showToast$default(this, "没有可选的审批人", 0, 2, null);
            return;
        }
        // Names follow the order of the reviewers list, so the clicked index maps back to the same
        // reviewer.
        String[] names = new String[reviewers.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = reviewers.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle("审批人").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LeaveActivity.this.getViewModel().setReviewer(reviewers.get(which));
                LeaveActivity.this.bindForm();
            }
        }).show();
    }

    /**
     * which is 0 for the begin time and 1 for the end time; the other end bounds the picker.
     */
    private final void chooseTime(final int which) {
        // A value of 0 means the other end is not set yet, and the picker then gets no bound.
        // Example: when the end is chosen with the begin already set, the picker offers only days
        // from the begin onward.
        long other = which == 0 ? getViewModel().getEndTime() : getViewModel().getBeginTime();
        DateTimePickerFragment.Companion.newInstance(which, other != 0L ? new Date(other) : null, new Function1<Date, Unit>() {
            @Override
            public Unit invoke(Date date) {
                if (which == 0) {
                    LeaveActivity.this.getViewModel().setBeginTime(date.getTime());
                } else {
                    LeaveActivity.this.getViewModel().setEndTime(date.getTime());
                }
                LeaveActivity.this.bindForm();
                return Unit.INSTANCE;
            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * Shows the choices held by the view model, so they survive recreation.
     */
    private final void bindForm() {
        // Missing values render as empty text. With no base data the department stays blank, and a
        // time of 0 leaves its field empty.
        LeaveViewModel viewModel = getViewModel();
        LeaveBaseData baseData = getBaseData();
        ((TextView) findView(R.id.departTv)).setText(baseData != null ? baseData.getDepartName() : null);
        ((TextView) findView(R.id.typeTv)).setText(viewModel.getType() != null ? viewModel.getType().getTypeName() : null);
        ((TextView) findView(R.id.reviewerTv)).setText(viewModel.getReviewer() != null ? viewModel.getReviewer().getName() : null);
        ((TextView) findView(R.id.beginTv)).setText(viewModel.getBeginTime() != 0L ? DateFormat.format("yyyy-MM-dd HH:mm", viewModel.getBeginTime()) : null);
        ((TextView) findView(R.id.endTv)).setText(viewModel.getEndTime() != 0L ? DateFormat.format("yyyy-MM-dd HH:mm", viewModel.getEndTime()) : null);
    }

    private final void submit() {
        // A non-null return is a validation message, and nothing was sent. Null means the request
        // went out, and its outcome arrives through the submitResult observer.
        String message = getViewModel().submit(((EditText) findView(R.id.reasonEt)).getText().toString());
        if (message != null) {
            ToastKt.showToast$default(this, message, 0, 2, null);
        }
    }

    private final boolean isShowingRecords() {
        // showRecords toggles the records and the form together, so the visibility of the records
        // layout alone tells which one is shown.
        return findView(R.id.recordLayout).getVisibility() == View.VISIBLE;
    }

    private final void showRecords(boolean show) {
        ViewKt.setVisibleOrGone(findView(R.id.recordLayout), show);
        ViewKt.setVisibleOrGone(findView(R.id.formLayout), !show);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_activity);
        TitleBar titleBar = (TitleBar) findView(R.id.titleBar);
        setupTitleBar(titleBar);
        // The title bar action only switches layouts; the records fragment is added separately
        // below.
        titleBar.addEndText("我的假条", new Function0<Unit>() {
            @Override
            public Unit invoke() {
                LeaveActivity.this.showRecords(true);
                return Unit.INSTANCE;
            }
        });
        // After recreation the fragment manager restores the records fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.recordLayout, new LeaveRecordFragment()).commit();
        }
        findView(R.id.typeTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeaveActivity.this.chooseType();
            }
        });
        findView(R.id.beginTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeaveActivity.this.chooseTime(0);
            }
        });
        findView(R.id.endTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeaveActivity.this.chooseTime(1);
            }
        });
        findView(R.id.reviewerTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeaveActivity.this.chooseReviewer();
            }
        });
        ((Button) findView(R.id.submitBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeaveActivity.this.submit();
            }
        });
        // Loading shows the progress dialog, and both other states close it. A Success is what
        // fills in the department and lets the choosers open.
        getViewModel().getBaseData().observe((LifecycleOwner) this, new Observer<Result<LeaveBaseData>>() {
            @Override
            public void onChanged(Result<LeaveBaseData> result) {
                if (result instanceof Result.Loading) {
                    BaseActivity.showProgressDialog$default(LeaveActivity.this, null, 1, null);
                } else if (result instanceof Result.Success) {
                    LeaveActivity.this.dismissProgressDialog();
                    LeaveActivity.this.bindForm();
                } else if (result instanceof Result.Error) {
                    LeaveActivity.this.dismissProgressDialog();
                    ToastKt.showErrorToast$default(LeaveActivity.this, ((Result.Error) result).getError(), "获取请假信息失败", 0, 4, null);
                }
            }
        });
        // Success clears the form and shows the records, reloaded so the new request is listed.
        getViewModel().getSubmitResult().observe((LifecycleOwner) this, new Observer<Result<String>>() {
            @Override
            public void onChanged(Result<String> result) {
                if (result instanceof Result.Loading) {
                    BaseActivity.showProgressDialog$default(LeaveActivity.this, null, 1, null);
                } else if (result instanceof Result.Success) {
                    LeaveActivity.this.dismissProgressDialog();
                    ToastKt.showToast$default(LeaveActivity.this, "提交成功", 0, 2, null);
                    // Every choice is reset to its unset value (null or 0) and the reason field is
                    // emptied before bindForm, so the form redraws blank.
                    LeaveViewModel viewModel = LeaveActivity.this.getViewModel();
                    viewModel.setType(null);
                    viewModel.setBeginTime(0L);
                    viewModel.setEndTime(0L);
                    viewModel.setReviewer(null);
                    ((EditText) LeaveActivity.this.findView(R.id.reasonEt)).setText(null);
                    LeaveActivity.this.bindForm();
                    // The fragment may be absent, so its type is checked before refresh is called.
                    Fragment fragment = LeaveActivity.this.getSupportFragmentManager().findFragmentById(R.id.recordLayout);
                    if (fragment instanceof LeaveRecordFragment) {
                        ((LeaveRecordFragment) fragment).refresh();
                    }
                    LeaveActivity.this.showRecords(true);
                } else if (result instanceof Result.Error) {
                    LeaveActivity.this.dismissProgressDialog();
                    ToastKt.showErrorToast$default(LeaveActivity.this, ((Result.Error) result).getError(), "提交失败", 0, 4, null);
                }
            }
        });
        // On recreation the view model keeps its base data, so loading again is needed only on
        // first start or when no result was ever set.
        if (savedInstanceState == null || getViewModel().getBaseData().getValue() == null) {
            getViewModel().loadBaseData();
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the records returns to the form; back from the form leaves the screen.
        if (isShowingRecords()) {
            showRecords(false);
        } else {
            super.onBackPressed();
        }
    }
}
