/*
 * Binds each searched log into a row of the paged list. A row shows a title built from the log
 * date, the submitter and the submission time. It also shows a tag when the log was submitted on a
 * different calendar day than the date it covers. Row views come from the log_item layout through
 * BaseViewHolder, and a tap hands the row's Log2 to the click listener the activity installs.
 */
package com.jallero.ui.log.search;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.jallero.util.ViewKt;
import com.app.new_.Log2;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.PagingAdapter;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LogSearchAdapter extends PagingAdapter {
   private Function1<? super Log2, Unit> itemClickListener;

   /**
    * Compares year, month and day of month in the device's default time zone, ignoring time of
    * day. For example, 23:30 and 00:10 the next day give false, while 08:00 and 22:00 on the same
    * day give true.
    */
   private final boolean isSameDay(long then, long now) {
      Calendar thenCal = Calendar.getInstance();
      thenCal.setTimeInMillis(then);
      Calendar nowCal = Calendar.getInstance();
      nowCal.setTimeInMillis(now);
      return thenCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR) && thenCal.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH) && thenCal.get(Calendar.DAY_OF_MONTH) == nowCal.get(Calendar.DAY_OF_MONTH);
   }

   public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
      return new BaseViewHolder(parent, R.layout.log_item);
   }

   public final Function1<Log2, Unit> getItemClickListener() {
      return (Function1<Log2, Unit>)this.itemClickListener;
   }

   @Override
   public void onBindItem(RecyclerView.ViewHolder holder, int position) {
      this.bindItem((BaseViewHolder)holder, position);
   }

   public void bindItem(BaseViewHolder holder, int position) {
      // getItem can return null. In that case nothing is bound and no click listener is set on the
      // row.
      final Log2 item = (Log2)this.getItem(position);
      if (item != null) {
         TextView textView = (TextView)holder.findView(R.id.titleTv);
         // The title is the log date as yyyy/MM/dd followed by a fixed suffix. The submit time
         // below also shows hours and minutes.
         textView.setText((CharSequence)(DateFormat.format((CharSequence)"yyyy/MM/dd", item.getLogTime()) + "施工日志"));
         textView = (TextView)holder.findView(R.id.submitterTv);
         textView.setText((CharSequence)("提交人:" + item.getSubmitUserName()));
         textView = (TextView)holder.findView(R.id.submitTimeTv);
         textView.setText((CharSequence)("提交日期:" + DateFormat.format((CharSequence)"yyyy/MM/dd HH:mm", item.getSubmitTime())));
         FrameLayout tagLayout = (FrameLayout)holder.findView(R.id.tagLayout);
         // The tag is visible only when the submission day and the log day differ, for example a
         // log for the 3rd submitted on the 5th.
         ViewKt.setVisibleOrGone((View)tagLayout, !this.isSameDay(item.getSubmitTime(), item.getLogTime()));
         holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               // The listener is read at click time, so one set after binding still applies. With
               // no listener set, the tap is ignored.
               Function1<Log2, Unit> listener = LogSearchAdapter.this.getItemClickListener();
               if (listener != null) {
                  Unit result = listener.invoke(item);
               }

            }
         });
      }

   }

   public final void setItemClickListener(Function1<? super Log2, Unit> listener) {
      this.itemClickListener = listener;
   }

   @Override
   public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
      return this.createItemHolder(parent, viewType);
   }
}
