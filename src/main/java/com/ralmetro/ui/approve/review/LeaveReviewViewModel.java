package com.ralmetro.ui.approve.review;

import androidx.lifecycle.break_;
import androidx.lifecycle.class_;

import com.jallero.repository.Repository;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.app.new_.LeaveDetail;
import com.jallero.ui.base.LifecycleAwareActivity;

import do_.do_.if_.for__2;
import do_.do_.int_.new__2;
import do_.do_.int__2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps two result streams: detailState for loading the detail and submitResult for accept or
 * reject.
 */
public final class LeaveReviewViewModel extends LifecycleAwareActivity {
    private final Repository detail;
    private final break_<Result<Object>> submitResult;
    private final class_<Result<LeaveDetail>> detailState;

    public final void loadDetail(long id) {
        do_.do_.if_.if__2 disposables = this.getHelper();
        int__2 request = ResultUtils.toLoadingResult(this.detail.getDetail(id));
        // Values from the request go into detailState. Errors at the second callback are only
        // logged and never reach the state, so the screen sees no Error for them.
        for__2 disposable = request.if__9((new__2)(new CallbackObserver(new DetailSetter(this.detailState))), (new__2)(new CallbackObserver(LoadErrorLogger.INSTANCE)));
        Intrinsics.checkNotNullExpressionValue(disposable, "repository.getLeaveDetai\u2026ent::setValue, Timber::e)");
        // The subscription is added to the helper's container instead of being dropped.
        do_.do_.byte_.do__2.do__5(disposables, disposable);
    }

    public final class_<Result<LeaveDetail>> getDetail() {
        return this.detailState;
    }

    /**
     * Every call starts a new request, even while an earlier one is still pending.
     */
    public final void submitApproval(Repository.Status status, long id) {
        Intrinsics.checkNotNullParameter(status, "status");
        do_.do_.if_.if__2 disposables = this.getHelper();
        int__2 request = ResultUtils.toLoadingResult(this.detail.queryByStatus(status, id));
        for__2 disposable = request.if__9((new__2)(new CallbackObserver(new SubmitResultSetter(this.submitResult))), (new__2)(new CallbackObserver(SubmitErrorLogger.INSTANCE)));
        Intrinsics.checkNotNullExpressionValue(disposable, "repository.submitLeaveRe\u2026ent::setValue, Timber::e)");
        do_.do_.byte_.do__2.do__5(disposables, disposable);
    }

    public final break_<Result<Object>> getSubmitResult() {
        return this.submitResult;
    }

    public LeaveReviewViewModel(Repository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.detail = repository;
        this.submitResult = (break_)(new break_());
        this.detailState = (class_)(new class_());
    }
}
