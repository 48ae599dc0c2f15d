/*
 * Binds completed tasks from a paging list into history rows. Each row shows the location, the
 * sender and the execute time formatted as yyyy.MM.dd HH:mm. A task with a voice description shows
 * a voice button instead of its text. Taps on the voice button and on the row go to the two
 * listeners, which may be set at any time.
 */
package com.jallero.ui.main.task.adapter;

import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.new_.CompletedTask;
import com.jallero.construction.assistant.R;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.PagingAdapter;
import com.jallero.util.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Paged rows of completed tasks: location, the text or a voice button, sender and execute time.
 */
public final class HistoryAdapter extends PagingAdapter<CompletedTask.Task, BaseViewHolder> {
    /**
     * Receives the task's voice description string when its voice button is tapped.
     */
    private Function1<? super String, Unit> voiceClickListener;
    private Function1<? super CompletedTask.Task, Unit> itemClickListener;

    public final void setVoiceClickListener(Function1<? super String, Unit> listener) {
        this.voiceClickListener = listener;
    }

    public final void setItemClickListener(Function1<? super CompletedTask.Task, Unit> listener) {
        this.itemClickListener = listener;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(parent, R.layout.main_task_history_item);
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        final CompletedTask.Task task = getItem(position);
        // When the position has no item, the row is left unbound.
        if (task == null) {
            return;
        }
        ((TextView) holder.findView(R.id.taskLocationTv)).setText("位置：" + task.getLocation());
        TextView contentTv = (TextView) holder.findView(R.id.taskContentTv);
        // Both branches set the visibility of both views because holders are reused: a row that
        // showed a voice button must hide it when rebound to a text task, and the reverse.
        if (task.getDescriptionVoice() != null) {
            ViewKt.setGone(contentTv);
            ViewKt.setVisible(holder.findView(R.id.taskVoiceLayout));
            holder.findView(R.id.taskVoiceLayout).setOnClickListener(v -> {
                // The listener is read when the click happens, so one set after binding still
                // takes effect; while it is unset, a tap does nothing.
                if (this.voiceClickListener != null) {
                    this.voiceClickListener.invoke(task.getDescriptionVoice());
                }
            });
        } else {
            contentTv.setText(task.getDescriptionText());
            ViewKt.setVisible(contentTv);
            ViewKt.setGone(holder.findView(R.id.taskVoiceLayout));
        }
        ((TextView) holder.findView(R.id.taskSenderTv)).setText("发起人：" + task.getSenderName());
        ((TextView) holder.findView(R.id.taskTimeTv)).setText("完成时间：" + DateFormat.format("yyyy.MM.dd HH:mm", task.getExecuteTime()));
        holder.itemView.setOnClickListener(v -> {
            // The row's click listener captures the task bound at this moment.
            if (this.itemClickListener != null) {
                this.itemClickListener.invoke(task);
            }
        });
    }
}
