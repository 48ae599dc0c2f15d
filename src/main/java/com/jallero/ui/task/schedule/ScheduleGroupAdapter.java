/*
 * Lists groups of people for a schedule task, and each row holds its own horizontal list of that
 * group's people. Items are diffed with ItemDiffCallback. Every bind builds a fresh
 * SchedulePersonAdapter fed with the group's list, so a recycled row never shows the people of the
 * group it held before.
 */
package com.jallero.ui.task.schedule;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.app.new_.ScheduleTaskDetail;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemDiffCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleGroupAdapter extends ListAdapter {
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because createGroupHolder returns a BaseViewHolder.
      this.bindGroupHolder((BaseViewHolder)viewHolder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return (RecyclerView.ViewHolder)this.createGroupHolder(parent, viewType);
   }

   public BaseViewHolder createGroupHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      return new BaseViewHolder((ViewGroup)parent, R.layout.schedule_task_detail_person_group_item);
   }

   public void bindGroupHolder(BaseViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      ScheduleTaskDetail.ZrrGroup group = (ScheduleTaskDetail.ZrrGroup)this.getItem(position);
      // A null item is skipped, and the row keeps whatever it last showed.
      if (group != null) {
         RecyclerView recyclerView = (RecyclerView)holder.findView(R.id.personRecyclerView);
         SchedulePersonAdapter personAdapter = new SchedulePersonAdapter();
         personAdapter.submitList(group.getZrrs());
         recyclerView.setAdapter((RecyclerView.Adapter)personAdapter);
         RecyclerView personRecyclerView = (RecyclerView)holder.findView(R.id.personRecyclerView);
         Intrinsics.checkExpressionValueIsNotNull(personRecyclerView, "holder.personRecyclerView");
         // LinearLayoutManager orientation 0 is horizontal and not reversed. It is set on every
         // bind, together with the new adapter.
         personRecyclerView.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(recyclerView.getContext(), 0, false)));
      }

   }

   public ScheduleGroupAdapter() {
      // submitList diffs each new list against the previous one through ItemDiffCallback.
      super((DiffUtil.ItemCallback)(new ItemDiffCallback<>()));
   }
}
