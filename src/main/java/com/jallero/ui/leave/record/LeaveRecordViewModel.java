package com.jallero.ui.leave.record;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.app.new_.HolidayRecord;
import com.jallero.holiday.paging.Listing;
import com.jallero.holiday.paging.NetworkState;
import com.jallero.repository.LeaveRepository;
import com.jallero.ui.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * My leave records, paged from the repository. The first page loads as soon as the list is
 * observed.
 */
public final class LeaveRecordViewModel extends BaseViewModel {
    private final Listing<HolidayRecord.HolidayItem> listing;

    public LeaveRecordViewModel(LeaveRepository repository) {
        super();
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.listing = repository.getMyLeaveRecords();
    }

    public final LiveData<PagedList<HolidayRecord.HolidayItem>> getRecords() {
        return this.listing.getPagedList();
    }

    /**
     * State of the first page; drives the pull-to-refresh spinner.
     */
    public final LiveData<NetworkState> getRefreshState() {
        return this.listing.getRefreshState();
    }

    /**
     * State of the later pages; drives the list footer.
     */
    public final LiveData<NetworkState> getPagingState() {
        return this.listing.pagingState();
    }

    public final void refresh() {
        this.listing.getRefresh().invoke();
    }

    public final void retry() {
        this.listing.getRetry().invoke();
    }

    /**
     * Review status codes as LeaveRepository.Status numbers them.
     */
    public static final String getStatusName(int reviewStatus) {
        if (reviewStatus == LeaveRepository.Status.WAIT.getCode()) {
            return "待审批";
        } else if (reviewStatus == LeaveRepository.Status.ACCEPT.getCode()) {
            return "已通过";
        } else if (reviewStatus == LeaveRepository.Status.REJECT.getCode()) {
            return "已拒绝";
        } else if (reviewStatus == LeaveRepository.Status.EXPIRED.getCode()) {
            return "已过期";
        }
        return "";
    }
}
