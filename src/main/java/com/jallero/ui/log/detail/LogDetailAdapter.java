/*
 * Renders the detail list as three row kinds (header, image grid and content entry), choosing a
 * layout by view type and filling it in bindItem. Rows arrive through submitList and are diffed
 * with ItemDiffCallback. Image taps go through ImageClickListener to onImageClick, which the
 * activity sets to open the image viewer.
 */
package com.jallero.ui.log.detail;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.jallero.ui.base.BaseViewHolder;
import com.jallero.ui.base.ItemDiffCallback;
import com.jallero.widget.GridImageLayout;
import com.jallero.widget.ItemView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class LogDetailAdapter extends ListAdapter {
   public static final LogDetailAdapter.Companion Companion = new LogDetailAdapter.Companion(null);
   /**
    * Tap handler taking the tapped view, all images of the row and the tapped image; null means
    * taps are ignored.
    */
   private Function3<? super View, ? super ArrayList<String>, ? super String, Unit> onImageClick;

   public LogDetailAdapter() {
      super((DiffUtil.ItemCallback) new ItemDiffCallback<>());
   }

   /**
    * View types come from getItemViewType: 1 header layout, 2 image grid layout, anything else the
    * content layout.
    */
   public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
      BaseViewHolder holder;
      switch (viewType) {
      case 1:
         holder = new BaseViewHolder(parent, R.layout.log_detail_header_item);
         break;
      case 2:
         holder = new BaseViewHolder(parent, R.layout.log_detail_images_item);
         break;
      default:
         holder = new BaseViewHolder(parent, R.layout.log_detail_item);
         break;
      }

      return holder;
   }

   /**
    * Read by ImageClickListener on each tap.
    */
   public final Function3<View, ArrayList<String>, String, Unit> getOnImageClick() {
      return (Function3<View, ArrayList<String>, String, Unit>) (Function3) this.onImageClick;
   }

   /**
    * Each check matches only one row class, so exactly one block fills the holder for header,
    * image and content rows.
    */
   public void bindItem(BaseViewHolder holder, int position) {
      LogDetailItem model = (LogDetailItem) this.getItem(position);
      if (model instanceof HeaderItem) {
         ItemView createTimeView = (ItemView) holder.findView(R.id.createTimeView);
         HeaderItem header = (HeaderItem) model;
         // The creation time shows as a date only, the upload time as date and time, both from
         // epoch milliseconds.
         createTimeView.setDesc(DateFormat.format("yyyy-MM-dd", header.getCreateTime()));
         ((ItemView) holder.findView(R.id.uploadTimeView))
                 .setDesc(DateFormat.format("yyyy-MM-dd HH:mm:ss", header.getUploadTime()));
         ((ItemView) holder.findView(R.id.submitterView)).setDesc(header.getSubmitter());
      }

      if (model instanceof ImagesItem) {
         GridImageLayout gridImageLayout = (GridImageLayout) holder.findView(R.id.girdImageLayout);
         // Disables the grid; images are only viewed here, and taps are handled by the click
         // listener set below.
         gridImageLayout.setEnabled(false);
         GridImageLayout.setImages$default(gridImageLayout, ((ImagesItem) model).getImages(), false, 2, null);
         // A new listener is made on every bind, tied to this grid and this adapter.
         gridImageLayout.setOnImageClick((Function2) new ImageClickListener(gridImageLayout, this, model));
      }

      if (model instanceof ContentItem) {
         TextView titleTv = (TextView) holder.findView(R.id.titleTv);
         ContentItem contentItem = (ContentItem) model;
         titleTv.setText(contentItem.getContent().getTitle());
         TextView descTv = (TextView) holder.findView(R.id.descTv);
         descTv.setText(contentItem.getContent().getDesc());
         TextView contentTv = (TextView) holder.findView(R.id.contentTv);
         contentTv.setText(contentItem.getContent().getContent());
      }
   }

   public final void setOnImageClick(Function3<? super View, ? super ArrayList<String>, ? super String, Unit> onImageClick) {
      this.onImageClick = onImageClick;
   }

   @Override
   public int getItemViewType(int position) {
      LogDetailItem model = (LogDetailItem) this.getItem(position);
      // Example: header gives 1, images give 2, a ContentItem gives 3, which createItemViewHolder
      // sends to its default case; both methods must keep these codes in step.
      return model instanceof HeaderItem ? 1 : model instanceof ImagesItem ? 2 : 3;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Every holder is made by createItemViewHolder, so the cast to BaseViewHolder holds.
      this.bindItem((BaseViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return (RecyclerView.ViewHolder) this.createItemViewHolder(parent, viewType);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
