/*
 * Renders a mixed list of approval and task entries for a RecyclerView, built on ListAdapter with
 * ItemDiffCallback comparing submitted lists. getItemViewType turns each entry's class into a view
 * type, onCreateViewHolder inflates the matching row layout through createItemHolder, and
 * onBindViewHolder fills it through bindItemHolder. Row taps and voice taps go to two optional
 * callbacks that the owner sets. The click handlers read these callbacks at tap time, so callbacks
 * set after binding still take effect.
 */
package com.jallero.ui.main.overview;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.jallero.util.ViewKt;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemDiffCallback;
import com.app.new_.MyTask;
import com.app.new_.StatusNames;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TaskAdapter extends ListAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Receives the bound entry when any row is tapped; while null, taps do nothing.
     */
    private Function1<? super ListItem, Unit> itemClickListener;
    /**
     * Receives a task's voice-description value when its voice area is tapped; while null, those
     * taps do nothing.
     */
    private Function1<? super String, Unit> voiceClickListener;

    public TaskAdapter() {
        // ListAdapter uses this callback to work out which rows changed when a new list is
        // submitted.
        super(new ItemDiffCallback());
    }

    public final Function1<ListItem, Unit> getItemClickListener() {
        return (Function1<ListItem, Unit>) this.itemClickListener;
    }

    public final void setItemClickListener(Function1<? super ListItem, Unit> function1) {
        this.itemClickListener = function1;
    }

    public final Function1<String, Unit> getVoiceClickListener() {
        return (Function1<String, Unit>) this.voiceClickListener;
    }

    public final void setVoiceClickListener(Function1<? super String, Unit> function1) {
        this.voiceClickListener = function1;
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = (ListItem) getItem(position);
        if (item instanceof ApproveItem) {
            // Type 1 means approval and 2 means task; createItemHolder must use the same numbers
            // to pick layouts.
            return 1;
        }
        if (item instanceof TaskItem) {
            return 2;
        }
        // Any other ListItem subclass gets the base adapter's type, which falls to
        // createItemHolder's last branch.
        return super.getItemViewType(position);
    }

    public BaseViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (viewType == 1) {
            return new BaseViewHolder(viewGroup, R.layout.main_task_item_approve);
        }
        if (viewType == 2) {
            return new BaseViewHolder(viewGroup, R.layout.main_task_item);
        }
        return new BaseViewHolder(viewGroup, 0);
    }

    public void bindItemHolder(BaseViewHolder baseViewHolder, int position) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        // Final so the row click listener below can capture the entry for this position.
        final ListItem item = (ListItem) getItem(position);
        if (item instanceof ApproveItem) {
            TextView textView = (TextView) baseViewHolder.findView(R.id.approveTitleTv);
            Intrinsics.checkNotNullExpressionValue(textView, "holder.approveTitleTv");
            textView.setText(((ApproveItem) item).getApproveInfo().getTitle());
            TextView textView2 = (TextView) baseViewHolder.findView(R.id.approveContentTv);
            Intrinsics.checkNotNullExpressionValue(textView2, "holder.approveContentTv");
            textView2.setText(((ApproveItem) item).getApproveInfo().getContent());
            TextView textView3 = (TextView) baseViewHolder.findView(R.id.approveTimeTv);
            Intrinsics.checkNotNullExpressionValue(textView3, "holder.approveTimeTv");
            // Uses a 24-hour clock with minutes, so a timestamp at five past two in the afternoon
            // shows as 14:05.
            textView3.setText(DateFormat.format("HH:mm", item.getTimestamp()));
        }
        if (item instanceof TaskItem) {
            // Final so the voice click listener can capture this row's task.
            final MyTask.Task task = ((TaskItem) item).getTask();
            TextView textView4 = (TextView) baseViewHolder.findView(R.id.taskLocationTv);
            Intrinsics.checkNotNullExpressionValue(textView4, "holder.taskLocationTv");
            textView4.setText("位置：" + task.getLocation());
            TextView textView5 = (TextView) baseViewHolder.findView(R.id.taskTimeTv);
            Intrinsics.checkNotNullExpressionValue(textView5, "holder.taskTimeTv");
            textView5.setText(DateFormat.format("HH:mm", item.getTimestamp()));
            TextView textView6 = (TextView) baseViewHolder.findView(R.id.taskStatusTv);
            Intrinsics.checkNotNullExpressionValue(textView6, "holder.taskStatusTv");
            // The numeric status is turned into a display name through StatusNames, behind a fixed
            // label.
            textView6.setText("任务状态：" + StatusNames.getNames().get(Integer.valueOf(task.getStatus())));
            // Voice tasks show the play button instead of the text content
            if (task.getDescriptionVoice() != null) {
                TextView textView7 = (TextView) baseViewHolder.findView(R.id.taskContentTv);
                Intrinsics.checkNotNullExpressionValue(textView7, "holder.taskContentTv");
                ViewKt.setInvisible(textView7);
                LinearLayout linearLayout = (LinearLayout) baseViewHolder.findView(R.id.taskVoiceLayout);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "holder.taskVoiceLayout");
                ViewKt.setVisible(linearLayout);
                ((LinearLayout) baseViewHolder.findView(R.id.taskVoiceLayout)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Function1<String, Unit> voiceClickListener = TaskAdapter.this.getVoiceClickListener();
                        if (voiceClickListener != null) {
                            voiceClickListener.invoke(task.getDescriptionVoice());
                        }
                    }
                });
            } else {
                // Reverses the voice branch by setting and showing the text and hiding the voice
                // layout, so a holder last bound to a voice task is fully reset on reuse.
                TextView textView8 = (TextView) baseViewHolder.findView(R.id.taskContentTv);
                Intrinsics.checkNotNullExpressionValue(textView8, "holder.taskContentTv");
                textView8.setText(task.getDescriptionText());
                TextView textView9 = (TextView) baseViewHolder.findView(R.id.taskContentTv);
                Intrinsics.checkNotNullExpressionValue(textView9, "holder.taskContentTv");
                ViewKt.setVisible(textView9);
                LinearLayout linearLayout2 = (LinearLayout) baseViewHolder.findView(R.id.taskVoiceLayout);
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "holder.taskVoiceLayout");
                ViewKt.setGone(linearLayout2);
            }
            TextView textView10 = (TextView) baseViewHolder.findView(R.id.taskTimeEndTv);
            Intrinsics.checkNotNullExpressionValue(textView10, "holder.taskTimeEndTv");
            // The deadline uses the task's end time with a four-digit year, month, day, hours and
            // minutes, unlike the creation time above, which shows only hours and minutes.
            textView10.setText("截止时间： " + DateFormat.format("yyyy.MM.dd HH:mm", task.getEndTime()));
        }
        // Set on every bind for both kinds, replacing the holder's previous listener so a tap
        // reports this position's entry.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1<ListItem, Unit> itemClickListener = TaskAdapter.this.getItemClickListener();
                if (itemClickListener != null) {
                    // Intrinsics throws a NullPointerException here if the captured entry is null.
                    Intrinsics.checkNotNullExpressionValue(item, "item");
                    itemClickListener.invoke(item);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only hands out holders from createItemHolder,
        // which returns a BaseViewHolder in every branch.
        bindItemHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return createItemHolder(group, viewType);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
