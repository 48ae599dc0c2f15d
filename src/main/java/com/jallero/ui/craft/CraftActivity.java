/*
 * Resolves the view model on first use and observes its craft result. Only when that result holds
 * nothing yet does it ask the view model to load the task id from the launching intent. The
 * observer turns Loading into a progress dialog, Success into showCraft and Error into a toast.
 * showCraft fills the text fields, the image grid (whose taps open the image viewer) and one row
 * per video.
 */
package com.jallero.ui.craft;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.app.new_.Craft;
import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.image.ImageViewerActivity;
import com.jallero.ui.video.VideoPlayerActivity;
import com.jallero.util.IntentUtils;
import com.jallero.util.ToastKt;
import com.jallero.util.ViewKt;
import com.jallero.widget.GridImageLayout;
import com.jallero.widget.ItemView;
import com.jallero.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * 施工工艺: the craft of one schedule task, read from the "scheduleTaskId" extra. Each video opens
 * in the full-screen player.
 */
public final class CraftActivity extends BaseActivity {
   private final Lazy viewModelLazy;

   public CraftActivity() {
      // No qualifier and no parameters, so the default CraftViewModel definition is used.
      final Qualifier qualifier = null;
      final Function0 parameters = null;
      // Lazy, so Koin creates or finds the view model only at the first getViewModel call. Koin's
      // view model stays with this activity across configuration changes.
      this.viewModelLazy = LazyKt.lazy(new Function0<CraftViewModel>() {
         @Override
         public CraftViewModel invoke() {
            return (CraftViewModel) LifecycleOwnerExtKt.getViewModel(CraftActivity.this,
                  Reflection.getOrCreateKotlinClass(CraftViewModel.class), qualifier, parameters);
         }
      });
   }

   private final CraftViewModel getViewModel() {
      return (CraftViewModel) this.viewModelLazy.getValue();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.craft_activity);
      TitleBar titleBar = (TitleBar) this.findView(R.id.titleBar);
      this.setupTitleBar(titleBar);
      titleBar.setTitle("施工工艺");
      // With the activity as owner, the observer only gets values while the activity is started,
      // and it receives the last value again after recreation.
      this.getViewModel().getCraft().observe(this, new Observer<Result<Craft>>() {
         @Override
         public void onChanged(Result<Craft> result) {
            if (result instanceof Result.Loading) {
               // The mask 1 leaves the message at its default.
               BaseActivity.showProgressDialog$default(CraftActivity.this, null, 1, null);
            } else if (result instanceof Result.Success) {
               CraftActivity.this.dismissProgressDialog();
               CraftActivity.this.showCraft(((Result.Success<Craft>) result).getData());
            } else if (result instanceof Result.Error) {
               CraftActivity.this.dismissProgressDialog();
               // The mask 4 makes the argument passed as 0 take its default instead.
               ToastKt.showErrorToast$default(CraftActivity.this, ((Result.Error) result).getError(), "获取施工工艺失败", 0, 4, null);
            }
         }
      });
      // Loads only when the view model holds no value yet; otherwise it hands back its last value.
      if (this.getViewModel().getCraft().getValue() == null) {
         // Without the extra, -1 is passed on as the task id.
         this.getViewModel().loadCraft(this.getIntent().getLongExtra("scheduleTaskId", -1L));
      }
   }

   private final void showCraft(Craft craft) {
      ((ItemView) this.findView(R.id.processNameView)).setDesc(craft.getProcessName());
      ((ItemView) this.findView(R.id.subItemView)).setDesc(craft.getSubItemName());
      ((TextView) this.findView(R.id.descTv)).setText(craft.getDescription());
      final GridImageLayout imageLayout = (GridImageLayout) this.findView(R.id.girdImageLayout);
      // The reference images are display-only.
      imageLayout.setEnabled(false);
      // A missing image list counts as empty, which hides the grid.
      final List<String> images = craft.getImageList() != null ? craft.getImageList() : new ArrayList<String>();
      ViewKt.setVisibleOrGone(imageLayout, !images.isEmpty());
      // The mask 2 lets the argument passed as false take its default.
      GridImageLayout.setImages$default(imageLayout, images, false, 2, null);
      imageLayout.setOnImageClick(new Function2<View, String, Unit>() {
         @Override
         public Unit invoke(View view, String image) {
            // A fresh copy of the list is handed over on each tap.
            ImageViewerActivity.Companion.start(CraftActivity.this, view, new ArrayList<>(images), image);
            return Unit.INSTANCE;
         }
      });
      // One row per video; a tap plays it full screen.
      LinearLayout videoLayout = (LinearLayout) this.findView(R.id.videoLayout);
      // Cleared first, so showing a craft again replaces the rows instead of adding to them.
      videoLayout.removeAllViews();
      List<String> videos = craft.getVideoList() != null ? craft.getVideoList() : new ArrayList<String>();
      for (int i = 0; i < videos.size(); i++) {
         // Each row captures its own url.
         final String url = videos.get(i);
         TextView row = (TextView) this.getLayoutInflater().inflate(R.layout.craft_video_item, videoLayout, false);
         // Rows are numbered from 1, so the first video, at index 0, is labelled 视频1.
         row.setText("视频" + (i + 1));
         row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               CraftActivity.this.startActivity(VideoPlayerActivity.Companion.newIntent(CraftActivity.this, url));
            }
         });
         videoLayout.addView(row);
      }
   }

   /**
    * The key must match the one onCreate reads, and the id is stored as a long.
    */
   public static final Intent createIntent(Context context, long scheduleTaskId) {
      return IntentUtils.createIntent(context, CraftActivity.class, new Pair[]{TuplesKt.to("scheduleTaskId", scheduleTaskId)});
   }
}
