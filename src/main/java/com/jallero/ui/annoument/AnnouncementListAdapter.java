/*
 * Binds Announcement items to rows of a RecyclerView: onCreateViewHolder and onBindViewHolder hand
 * off to createItemHolder and bindItemHolder. The rows come from the list last passed to
 * submitList, and ItemDiffCallback works out which rows changed.
 */
package com.jallero.ui.annoument;

import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.app.new_.Announcement;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemDiffCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AnnouncementListAdapter extends ListAdapter {
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Every row inflates announcement_list_item; viewType plays no part because there is only
        // one row type.
        return new BaseViewHolder(parent, R.layout.announcement_list_item);
    }

    public void bindItemHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // getItem reads the list last submitted, so position must be within its size.
        Announcement item = (Announcement) this.getItem(position);
        TextView textView = (TextView) holder.findView(R.id.contentTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.contentTv");
        textView.setText((CharSequence) item.getContent());
        textView = (TextView) holder.findView(R.id.timeTv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.timeTv");
        // The publish time follows a fixed label prefix in a 24-hour pattern, so five past two in
        // the afternoon shows as 14:05 after the date.
        String time = "发布时间：" + DateFormat.format((CharSequence) "yyyy-MM-dd HH:mm", item.getPublishTime());
        textView.setText((CharSequence) time);
    }

    public AnnouncementListAdapter() {
        super(new ItemDiffCallback());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on every holder having come from createItemHolder.
        this.bindItemHolder((BaseViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemHolder(parent, viewType);
    }
}
