/*
 * Binds attendance records to list rows showing the date, user name, sign-in and sign-out times
 * and a coloured status label, and reports row clicks to an optional callback. Lists given to
 * submitList are diffed by ListAdapter with ItemDiffCallback. onCreateViewHolder and
 * onBindViewHolder forward to createItemHolder and bindItemHolder.
 */
package com.jallero.ui.attendance.record;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;

import com.jallero.construction.assistant.R;
import com.app.new_.AttendanceRecord;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemDiffCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AttendanceRecordAdapter extends ListAdapter<AttendanceRecord, BaseViewHolder> {
    public static final Companion companion = new Companion(null);
    /**
     * Set by the activity. While it is null, clicks on rows do nothing.
     */
    private Function1<? super AttendanceRecord, Unit> onItemClickListener;

    /**
     * Captures the bound record and reads the adapter's listener at click time, so a listener set
     * after binding still receives clicks.
     */
    static final class bindItemHolder1 implements View.OnClickListener {
        final AttendanceRecord $item;
        final AttendanceRecordAdapter this$0;

        bindItemHolder1(AttendanceRecordAdapter attendanceRecordAdapter, AttendanceRecord attendanceRecord) {
            this.this$0 = attendanceRecordAdapter;
            this.$item = attendanceRecord;
        }

        @Override
        public final void onClick(View view) {
            Function1<AttendanceRecord, Unit> onItemClickListener = this.this$0.getOnItemClickListener();
            if (onItemClickListener != null) {
                Unit unit = onItemClickListener.invoke(this.$item);
            }
        }
    }

    public BaseViewHolder createItemHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return new BaseViewHolder(viewGroup, R.layout.attendance_record_item);
    }

    public final Function1<AttendanceRecord, Unit> getOnItemClickListener() {
        return (Function1<AttendanceRecord, Unit>) this.onItemClickListener;
    }

    /**
     * A null item leaves the row exactly as it was last bound, including its old texts and click
     * listener.
     */
    public void bindItemHolder(BaseViewHolder baseViewHolder, int i) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        AttendanceRecord attendanceRecord = getItem(i);
        if (attendanceRecord != null) {
            TextView textView = (TextView) baseViewHolder.findView(R.id.dateTv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "holder.dateTv");
            textView.setText(DateFormat.format("yyyy-MM-dd", attendanceRecord.getAttendanceDate()));
            TextView textView2 = (TextView) baseViewHolder.findView(R.id.nameTv);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "holder.nameTv");
            textView2.setText(attendanceRecord.getUserName());
            TextView textView3 = (TextView) baseViewHolder.findView(R.id.onworkTimeTv);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "holder.onworkTimeTv");
            // A sign-in time of 0 counts as none and shows fixed text instead of a time. Any other
            // value is shown as 24-hour hours and minutes in the default time zone.
            textView3.setText(attendanceRecord.getSignInTime() == 0L ? "无" : DateFormat.format("HH:mm", attendanceRecord.getSignInTime()));
            TextView textView4 = (TextView) baseViewHolder.findView(R.id.offworkTimeTv);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "holder.offworkTimeTv");
            // The sign-out time follows the same rule, with 0 meaning no time.
            textView4.setText(attendanceRecord.getSignOutTime() == 0L ? "无" : DateFormat.format("HH:mm", attendanceRecord.getSignOutTime()));
            // Statuses 0, 1 and 2 each set a fixed label and a green, red or orange colour. Any
            // other value leaves the label text and colour from the holder's previous binding,
            // because recycled holders are not reset.
            switch (attendanceRecord.getStatus()) {
                case 0: {
                    TextView textView5 = (TextView) baseViewHolder.findView(R.id.statusTv);
                    Intrinsics.checkExpressionValueIsNotNull(textView5, "holder.statusTv");
                    textView5.setText("正常打卡");
                    textView5 = (TextView) baseViewHolder.findView(R.id.statusTv);
                    View view = baseViewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
                    textView5.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorTextGreen));
                    break;
                }
                case 1: {
                    TextView textView6 = (TextView) baseViewHolder.findView(R.id.statusTv);
                    Intrinsics.checkExpressionValueIsNotNull(textView6, "holder.statusTv");
                    textView6.setText("异常");
                    textView6 = (TextView) baseViewHolder.findView(R.id.statusTv);
                    View view2 = baseViewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view2, "holder.itemView");
                    textView6.setTextColor(ContextCompat.getColor(view2.getContext(), R.color.colorTextRed));
                    break;
                }
                case 2: {
                    TextView textView7 = (TextView) baseViewHolder.findView(R.id.statusTv);
                    Intrinsics.checkExpressionValueIsNotNull(textView7, "holder.statusTv");
                    textView7.setText("请假");
                    textView7 = (TextView) baseViewHolder.findView(R.id.statusTv);
                    View view3 = baseViewHolder.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view3, "holder.itemView");
                    textView7.setTextColor(ContextCompat.getColor(view3.getContext(), R.color.colorTextOrange));
                    break;
                }
                default:
                    break;
            }
            // The listener is replaced on every bind, so a recycled row opens its current record
            // rather than the one it showed before.
            baseViewHolder.itemView.setOnClickListener(new bindItemHolder1(this, attendanceRecord));
        }
    }

    public final void setOnItemClickListener(Function1<? super AttendanceRecord, Unit> function1) {
        this.onItemClickListener = function1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        bindItemHolder(holder, i);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createItemHolder(group, i);
    }

    public AttendanceRecordAdapter() {
        // ItemDiffCallback decides which rows changed between successive submitted lists.
        super(new ItemDiffCallback<>());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
