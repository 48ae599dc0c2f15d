/*
 * Paged list adapter for leave records. Each row inflates the record item layout and binds one
 * HolidayItem, with the review status turned into a label by LeaveRecordViewModel.getStatusName
 * and the start and end formatted to the minute.
 */
package com.jallero.ui.leave.record;

import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.new_.HolidayRecord;
import com.jallero.construction.assistant.R;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.PagingAdapter;

/**
 * One row per leave request: type, review status, time range, reason and reviewer.
 */
public final class LeaveRecordAdapter extends PagingAdapter<HolidayRecord.HolidayItem, BaseViewHolder> {
    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(parent, R.layout.leave_record_item);
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        HolidayRecord.HolidayItem item = getItem(position);
        // A null item leaves the row's views untouched.
        if (item == null) {
            return;
        }
        ((TextView) holder.findView(R.id.typeTv)).setText(item.getHolidayType());
        ((TextView) holder.findView(R.id.statusTv)).setText(LeaveRecordViewModel.getStatusName(item.getReviewStatus()));
        ((TextView) holder.findView(R.id.timeTv)).setText(DateFormat.format("yyyy-MM-dd HH:mm", item.getStartTime()) + " - " + DateFormat.format("yyyy-MM-dd HH:mm", item.getEndTime()));
        ((TextView) holder.findView(R.id.reasonTv)).setText(item.getHolidayReason());
        ((TextView) holder.findView(R.id.reviewerTv)).setText("审批人：" + item.getReviewUserName());
    }
}
