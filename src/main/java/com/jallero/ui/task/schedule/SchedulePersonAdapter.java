/*
 * Shows the people of one group as a timeline. Each bind sets the person's name and picks the
 * TimelineView line position from where the row sits in the list. ScheduleGroupAdapter creates one
 * of these per group row and submits the group's list to it.
 */
package com.jallero.ui.task.schedule;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.app.new_.ScheduleTaskDetail;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemDiffCallback;
import com.jallero.widget.TimelineView;

import kotlin.jvm.internal.Intrinsics;

public final class SchedulePersonAdapter extends ListAdapter {
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because createPersonHolder returns a BaseViewHolder.
      this.bindPersonHolder((BaseViewHolder)viewHolder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return (RecyclerView.ViewHolder)this.createPersonHolder(parent, viewType);
   }

   public BaseViewHolder createPersonHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      return new BaseViewHolder((ViewGroup)parent, R.layout.schedule_task_detail_person_item);
   }

   public void bindPersonHolder(BaseViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      ScheduleTaskDetail.ZrrGroup.Zrr person = (ScheduleTaskDetail.ZrrGroup.Zrr)this.getItem(position);
      // A null item leaves the row unchanged.
      if (person != null) {
         AppCompatTextView nameTv = (AppCompatTextView)holder.findView(R.id.nameTv);
         Intrinsics.checkExpressionValueIsNotNull(nameTv, "holder.nameTv");
         nameTv.setText((CharSequence)person.getUserName());
         // The timeline line shape depends on whether the item is alone, first, last or in between
         int itemCount = this.getItemCount();
         TimelineView timelineView;
         int linePosition;
         if (itemCount == 1) {
            timelineView = (TimelineView)holder.findView(R.id.timelineView);
            linePosition = 3;
            timelineView.setLinePosition(linePosition);
         } else if (position == 0) {
            timelineView = (TimelineView)holder.findView(R.id.timelineView);
            linePosition = 1;
            timelineView.setLinePosition(linePosition);
         } else if (position == this.getItemCount() - 1) {
            // Reached only with two or more items and a nonzero position, which means this is the
            // last row.
            timelineView = (TimelineView)holder.findView(R.id.timelineView);
            linePosition = 2;
            timelineView.setLinePosition(linePosition);
         } else {
            timelineView = (TimelineView)holder.findView(R.id.timelineView);
            linePosition = 0;
            timelineView.setLinePosition(linePosition);
         }
      }

   }

   /**
    * Uses the same ItemDiffCallback as the group adapter, so submitList diffs against the previous
    * list.
    */
   public SchedulePersonAdapter() {
      super((DiffUtil.ItemCallback)(new ItemDiffCallback<>()));
   }
}
