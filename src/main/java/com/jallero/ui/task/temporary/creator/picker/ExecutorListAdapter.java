/*
 * Lists candidate executors as checkable rows in a RecyclerView and reports taps back to its
 * owner. A row's state comes from two sources: the submitted list, diffed by ItemDiffCallback, and
 * a separate selectedUsers list that setSelectedUsers replaces before rebinding all rows. A tap
 * only calls the item click listener, and the adapter never changes the check mark itself, so a
 * new selection shows only once it comes back through setSelectedUsers.
 */
package com.jallero.ui.task.temporary.creator.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.app.new_.UserPage;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemDiffCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * ExecutorListAdapter : 任务创建中用于选择执行人的adapter
 */
public final class ExecutorListAdapter extends ListAdapter {
   private Function1<? super UserPage.User, Unit> itemClickListener;
   private List<UserPage.User> selectedUsers;

   public ExecutorListAdapter() {
      super(new ItemDiffCallback<>());
   }

   public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
      return new BaseViewHolder(parent, R.layout.task_creator_executor_item);
   }

   public final Function1<UserPage.User, Unit> getItemClickListener() {
      return (Function1<UserPage.User, Unit>) this.itemClickListener;
   }

   public void bindHolder(BaseViewHolder holder, int position) {
      final UserPage.User item = (UserPage.User) getItem(position);
      CheckedTextView executorView = (CheckedTextView) holder.findView(R.id.executorTv);
      List<UserPage.User> selected = this.selectedUsers;
      // A row is checked when selectedUsers contains an equal user; a null selection leaves every
      // row unchecked.
      executorView.setChecked(selected != null ? selected.contains(item) : false);
      executorView = (CheckedTextView) holder.findView(R.id.executorTv);
      executorView.setText(item.getName());
      ((CheckedTextView) holder.findView(R.id.executorTv)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // The listener is read at tap time, so one set after binding still receives taps on
            // rows already shown; with no listener, taps are ignored.
            Function1<UserPage.User, Unit> listener = ExecutorListAdapter.this.getItemClickListener();
            if (listener != null) {
               listener.invoke(item);
            }

         }
      });
   }

   public final void setItemClickListener(Function1<? super UserPage.User, Unit> itemClickListener) {
      this.itemClickListener = itemClickListener;
   }

   public final void setSelectedUsers(List<UserPage.User> selectedUsers) {
      this.selectedUsers = selectedUsers;
      // Selection is not part of the item diff, so every row is rebound to refresh its check mark.
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHolder((BaseViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
      return this.createHolder(group, viewType);
   }
}
