/*
 * Shows construction-log entries in a RecyclerView below one fixed header row, building on
 * PagingAdapter. Adapter position 0 is the header, which holds a check toggle and a search view.
 * Every later position n binds data item n - 1. Each registered observer is wrapped in an
 * OffsetDataObserver with offset 1 so notified positions line up with the shifted rows. The toggle
 * state lives in the checked field and is re-applied on every header bind. Clicks on rows, the
 * toggle and the search view go to optional callbacks that are looked up at click time.
 */
package com.galverix.ui.log;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.jallero.util.ViewKt;
import com.app.new_.Log2;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.OffsetDataObserver;
import com.jallero.ui.base.PagingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class LogAdapter extends PagingAdapter {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    
    /**
     * Receives the toggle's new state after a header click has already flipped checked.
     */
    private Function1<? super Boolean, Unit> onCheckChanged;
    private Function0<Unit> onSearch;
    private Function1<? super Log2, Unit> onItemClick;
    /**
     * Source of truth for the header toggle; the view only mirrors it when the header row is
     * bound.
     */
    private boolean checked;

    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
        // position -1 is shifted onto the header row by the offset observer
        notifyItemChanged(-1, new Object());
    }

    public final Function0<Unit> getOnSearch() {
        return onSearch;
    }

    public final void setOnSearch(Function0<Unit> onSearch) {
        this.onSearch = onSearch;
    }

    public final Function1<Boolean, Unit> getOnCheckChanged() {
        return (Function1<Boolean, Unit>) onCheckChanged;
    }

    public final void setOnCheckChanged(Function1<? super Boolean, Unit> onCheckChanged) {
        this.onCheckChanged = onCheckChanged;
    }

    public final Function1<Log2, Unit> getItemClickListener() {
        return (Function1<Log2, Unit>) onItemClick;
    }

    public final void setItemClickListener(Function1<? super Log2, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * View type 1 inflates the header layout; any other value, including 2, inflates the log row
     * layout.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        switch (viewType) {
            case 1:
                return new BaseViewHolder(parent, R.layout.log_item_header);
            default:
                return new BaseViewHolder(parent, R.layout.log_item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup group, int viewType) {
        // Every holder comes from createHolder, so the cast to BaseViewHolder in onBindItem holds.
        return (RecyclerView.ViewHolder) createHolder(group, viewType);
    }

    @Override
    public int getBaseItemViewType(int position) {
        // Only position 0 is the header (type 1); all others are log rows (type 2). Example: with
        // 5 data items there are 6 rows, and positions 1 to 5 are type 2.
        return position == 0 ? 1 : 2;
    }

    // one extra row for the header
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // Wrapping every observer with offset 1 keeps notifications aligned with the header shift
        // used in onBindViewHolder.
        super.registerAdapterDataObserver((RecyclerView.AdapterDataObserver) new OffsetDataObserver(observer, 1));
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (getItemViewType(position) == 2) {
            // Subtract one for the header, e.g. adapter row 3 binds data item 2. A null item
            // clears the recycled row's old text, tag and click listener.
            final Log2 item = (Log2) getItem(position - 1);
            if (item == null) {
                ((TextView) holder.findView(R.id.titleTv)).setText("");
                ((TextView) holder.findView(R.id.submitterTv)).setText("");
                ((TextView) holder.findView(R.id.submitTimeTv)).setText("");
                ViewKt.setVisibleOrGone((FrameLayout) holder.findView(R.id.tagLayout), false);
                holder.itemView.setOnClickListener(null);
                return;
            }
            // Title is the log time formatted as yyyy/MM/dd with a fixed label appended, built
            // fresh on each bind.
            TextView titleTv = (TextView) holder.findView(R.id.titleTv);
            Intrinsics.checkExpressionValueIsNotNull(titleTv, "holder.titleTv");
            StringBuilder titleBuilder = new StringBuilder();
            titleBuilder.append(DateFormat
                    .format("yyyy/MM/dd", item.getLogTime()))
                    .append("施工日志");
            titleTv.setText(titleBuilder.toString());

            TextView submitterTv = (TextView) holder.findView(R.id.submitterTv);
            Intrinsics.checkExpressionValueIsNotNull(submitterTv, "holder.submitterTv");
            submitterTv.setText("提交人:" + item.getSubmitUserName());
            TextView submitTimeTv = (TextView) holder.findView(R.id.submitTimeTv);
            Intrinsics.checkExpressionValueIsNotNull(submitTimeTv, "holder.submitTimeTv");
            StringBuilder timeBuilder = new StringBuilder();
            timeBuilder = timeBuilder.append("提交日期:")
                    .append(DateFormat
                            .format("yyyy/MM/dd HH:mm", item.getSubmitTime()));
            submitTimeTv.setText(timeBuilder.toString());
            FrameLayout tagLayout = (FrameLayout) holder.findView(R.id.tagLayout);
            Intrinsics.checkExpressionValueIsNotNull(tagLayout, "holder.tagLayout");
            // The tag shows only when the entry was submitted on a different calendar day than its
            // log date. Example: log time 23:50 and submit time 00:10 the next day gives different
            // days, so the tag is visible.
            ViewKt.setVisibleOrGone(tagLayout, !isSameDay(item.getSubmitTime(), item.getLogTime()));
            // A new listener is set on each bind and captures this bind's item, replacing the one
            // left by the row's previous item. The callback is read when the click happens, so
            // setting it later still applies.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function1 listener = getItemClickListener();
                    if (listener != null) {
                        Unit unit = (Unit) listener.invoke(item);
                    }
                }
            });
        }
        // Header branch: the check state and both click handlers are reapplied on every bind, so a
        // recycled header always reflects the current checked field.
        if (getItemViewType(position) == 1) {
            AppCompatCheckedTextView checkTv = (AppCompatCheckedTextView) holder.findView(R.id.checkTv);
            Intrinsics.checkExpressionValueIsNotNull(checkTv, "holder.checkTv");
            checkTv.setChecked(checked);
            ((AppCompatCheckedTextView) holder.findView(R.id.checkTv)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Flipping through setChecked also notifies the header row. The callback then
                    // reads isChecked(), so it receives the new value. Example: false becomes
                    // true, and the callback gets true.
                    setChecked(!isChecked());
                    Function1 listener = getOnCheckChanged();
                    if (listener != null) {
                        Unit unit = (Unit) listener.invoke(isChecked());
                    }
                }
            });
            holder.findView(R.id.searchView).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // A missing search callback makes the click do nothing.
                    Function0 onSearchListener = getOnSearch();
                    if (onSearchListener != null) {
                        Unit unit = (Unit) onSearchListener.invoke();
                    }
                }
            });
        }
    }

    /**
     * Both instants are read in the default time zone, and only year, month and day of month are
     * compared, so the time of day is ignored. Example: 08:00 and 22:00 on the same date return
     * true.
     */
    private boolean isSameDay(long thenMillis, long nowMillis) {
        Calendar thenCalendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(thenCalendar, "thenCalendar");
        thenCalendar.setTimeInMillis(thenMillis);
        Calendar nowCalendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(nowCalendar, "nowCalendar");
        nowCalendar.setTimeInMillis(nowMillis);

        return thenCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
                && thenCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH)
                && thenCalendar.get(Calendar.DAY_OF_MONTH) == nowCalendar.get(Calendar.DAY_OF_MONTH);
    }
}
