/*
 * A RecyclerView ListAdapter for ScheduleTask rows, which lets ItemDiffCallback decide which rows
 * change when a new list is submitted. onCreateViewHolder makes a BaseViewHolder for
 * main_task_schedule_item, and onBindViewHolder passes each row to bindTask. bindTask fills in the
 * location, then either the task name or a voice layout, then the end time. Taps leave the adapter
 * through two optional Function1 callbacks that the host sets, onTaskClick and onAudioClick. While
 * either callback is null, its taps are ignored.
 */
package com.jallero.ui.main.schedule;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.jallero.util.ViewKt;
import com.app.new_.ScheduleTask;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemDiffCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TaskListAdapter extends ListAdapter {
    /**
     * Receives the task's descriptionVoice when its voice layout is tapped; holds any
     * supertype-of-String function, so getOnAudioClick narrows it with an unchecked cast.
     */
    private Function1<? super String, Unit> onAudioClick;
    private Function1<? super ScheduleTask, Unit> onTaskClick;
    public static final TaskListAdapter.Companion Companion = new TaskListAdapter.Companion(null);


    /**
     * Holders are recycled, so both branches set the content and voice views explicitly. Without
     * that, a text row could keep a voice layout and its listener left over from an earlier task.
     */
    public void bindTask(BaseViewHolder holder, int pos) {
        // Kept final so that both click listeners below capture the item bound at this call, not
        // whatever the position holds later.
        final ScheduleTask task = (ScheduleTask) this.getItem(pos);
        TextView locationView = (TextView) holder.findView(R.id.taskLocationTv);
        locationView.setText((CharSequence) String.valueOf(task.getLocation()));
        // A non-null descriptionVoice picks the voice branch; the task name is not set then, and
        // the content view goes through ViewKt.setInvisible.
        if (task.getDescriptionVoice() != null) {
            TextView contentView = (TextView) holder.findView(R.id.taskContentTv);
            ViewKt.setInvisible((View) contentView);
            LinearLayout voiceLayout = (LinearLayout) holder.findView(R.id.taskVoiceLayout);
            ViewKt.setVisible((View) voiceLayout);
            ((LinearLayout) holder.findView(R.id.taskVoiceLayout))
                    .setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    // The callback is read when the tap happens, not at bind time, so a callback
                    // set or replaced after binding still takes effect.
                    Function1<String, Unit> onAudioClick = TaskListAdapter.this.getOnAudioClick();
                    if (onAudioClick != null) {
                        onAudioClick.invoke(task.getDescriptionVoice());
                    }

                }
            }));
        } else {
            TextView contentView = (TextView) holder.findView(R.id.taskContentTv);
            contentView.setText((CharSequence) task.getName());
            TextView shownContentView = (TextView) holder.findView(R.id.taskContentTv);
            ViewKt.setVisible((View) shownContentView);
            LinearLayout voiceLayout = (LinearLayout) holder.findView(R.id.taskVoiceLayout);
            // The voice layout goes through ViewKt.setGone in the text branch, but its earlier
            // click listener is not removed.
            ViewKt.setGone((View) voiceLayout);
        }

        TextView endTimeView = (TextView) holder.findView(R.id.taskTimeEndTv);
        // The end time is formatted with the pattern yyyy.MM.dd HH:mm, which gives a four-digit
        // year, a two-digit month and day, and a 24-hour hour and minute. That text is appended to
        // the fixed escaped prefix.
        endTimeView.setText((CharSequence) new StringBuilder().append("\u622a\u6b62\u65f6\u95f4\uff1a ")
                .append(DateFormat.format((CharSequence) "yyyy.MM.dd HH:mm", task.getEndTime())).toString());
        // The whole row reports the captured task; the voice layout's own listener handles taps on
        // that layout.
        holder.itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                Function1<ScheduleTask, Unit> onTaskClick = TaskListAdapter.this.getOnTaskClick();
                if (onTaskClick != null) {
                    onTaskClick.invoke(task);
                }

            }
        }));
    }

    public BaseViewHolder createTaskViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(parent, R.layout.main_task_schedule_item);
    }

    public final Function1<ScheduleTask, Unit> getOnTaskClick() {
        return (Function1<ScheduleTask, Unit>) this.onTaskClick;
    }

    public final void setOnTaskClick(Function1<? super ScheduleTask, Unit> onTaskClick) {
        this.onTaskClick = onTaskClick;
    }

    public final Function1<String, Unit> getOnAudioClick() {
        return (Function1<String, Unit>) this.onAudioClick;
    }

    public final void setOnAudioClick(Function1<? super String, Unit> onAudioClick) {
        this.onAudioClick = onAudioClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindTask((BaseViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) this.createTaskViewHolder(parent, viewType);
    }

    /**
     * ListAdapter uses this ItemDiffCallback to compare old and new lists when a list is
     * submitted.
     */
    public TaskListAdapter() {
        super((DiffUtil.ItemCallback) (new ItemDiffCallback<>()));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
