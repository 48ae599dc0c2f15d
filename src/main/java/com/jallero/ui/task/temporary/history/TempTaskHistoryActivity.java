/*
 * Shows a temporary task's history list. onCreate builds the adapter, wires its voice, image and
 * header clicks, then observes two LiveData streams from a lazily created HistoryViewModel. The
 * items stream fills the list and the URL stream opens an audio player. Both show the progress
 * dialog on Loading and dismiss it on Success or Error. Loading starts from the intent extras, and
 * the Companion builds intents carrying exactly the two extras that onCreate reads.
 */
package com.jallero.ui.task.temporary.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;
import com.jallero.new_.model.TaskParcelable;
import com.jallero.repository.Result;
import com.jallero.ui.audio.AudioPlayerDialog;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.craft.CraftActivity;
import com.jallero.ui.image.ImageViewerActivity;
import com.jallero.util.IntentUtils;
import com.jallero.util.ToastKt;
import com.jallero.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * 过程: the header of a task and one row per step, read from the "task" extra. A task opened
 * from the schedule is looked up by its record id, any other by its task id.
 */
public final class TempTaskHistoryActivity extends BaseActivity {
   /**
    * Built with the marker constructor, which is the only non-private way to create a Companion.
    */
   public static final TempTaskHistoryActivity.Companion Companion = new TempTaskHistoryActivity.Companion(null);
   private final Lazy viewModelLazy;

   public TempTaskHistoryActivity() {
      final Qualifier qualifier = null;
      final Function0 parameters = null;
      // Resolution waits for the first getViewModel call, because a lookup from the constructor
      // would run before the activity is attached. Qualifier and parameters stay null, so Koin
      // uses the default definition.
      this.viewModelLazy = LazyKt.lazy(new Function0<HistoryViewModel>() {
         @Override
         public HistoryViewModel invoke() {
            return (HistoryViewModel) LifecycleOwnerExtKt.getViewModel(TempTaskHistoryActivity.this,
                  Reflection.getOrCreateKotlinClass(HistoryViewModel.class), qualifier, parameters);
         }
      });
   }

   /**
    * Every call returns the same instance held by the Lazy.
    */
   private final HistoryViewModel getViewModel() {
      return (HistoryViewModel) this.viewModelLazy.getValue();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The layout must contain titleBar and recyclerView, which findView looks up below.
      this.setContentView(R.layout.temp_task_history_activity);
      TitleBar titleBar = (TitleBar) this.findView(R.id.titleBar);
      this.setupTitleBar(titleBar);
      titleBar.setTitle("任务过程");
      final HistoryAdapter adapter = new HistoryAdapter();
      // A voice note is downloaded first and then played from the local file.
      adapter.setVoiceClickListener(new Function1<String, Unit>() {
         @Override
         public Unit invoke(String url) {
            TempTaskHistoryActivity.this.getViewModel().loadAudio(url);
            return Unit.INSTANCE;
         }
      });
      // Hands the tapped view, the row's whole image list and the chosen image to
      // ImageViewerActivity.
      adapter.setImageClickListener(new Function3<View, ArrayList<String>, String, Unit>() {
         @Override
         public Unit invoke(View view, ArrayList<String> images, String image) {
            ImageViewerActivity.Companion.start(TempTaskHistoryActivity.this, view, images, image);
            return Unit.INSTANCE;
         }
      });
      // This handler reads only craftId from the header it receives.
      adapter.setItemClickListener(new Function1<HistoryHeaderItem, Unit>() {
         @Override
         public Unit invoke(HistoryHeaderItem header) {
            TempTaskHistoryActivity.this.startActivity(CraftActivity.createIntent(TempTaskHistoryActivity.this, header.getCraftId()));
            return Unit.INSTANCE;
         }
      });
      RecyclerView recyclerView = (RecyclerView) this.findView(R.id.recyclerView);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      recyclerView.setAdapter(adapter);
      // The activity is the lifecycle owner, so updates stop after destroy and the latest value is
      // delivered again after recreation.
      this.getViewModel().getItemsLiveData().observe(this, new Observer<Result<List<HistoryItem>>>() {
         @Override
         public void onChanged(Result<List<HistoryItem>> result) {
            if (result instanceof Result.Loading) {
               BaseActivity.showProgressDialog$default(TempTaskHistoryActivity.this, null, 1, null);
            } else if (result instanceof Result.Success) {
               TempTaskHistoryActivity.this.dismissProgressDialog();
               // The Success payload replaces the adapter's whole list.
               adapter.submitList(((Result.Success<List<HistoryItem>>) result).getData());
            } else if (result instanceof Result.Error) {
               TempTaskHistoryActivity.this.dismissProgressDialog();
               // The toast shows the server message when there is one, otherwise this fixed text.
               // Mask 4 leaves the duration at LENGTH_SHORT.
               ToastKt.showErrorToast$default(TempTaskHistoryActivity.this, ((Result.Error) result).getError(), "获取任务过程失败", 0, 4, null);
            }
         }
      });
      this.getViewModel().getUrlLiveData().observe(this, new Observer<Result<String>>() {
         @Override
         public void onChanged(Result<String> result) {
            if (result instanceof Result.Loading) {
               BaseActivity.showProgressDialog$default(TempTaskHistoryActivity.this, null, 1, null);
            } else if (result instanceof Result.Success) {
               TempTaskHistoryActivity.this.dismissProgressDialog();
               // The Success string goes straight to AudioPlayerDialog, which is shown with an
               // empty tag.
               AudioPlayerDialog.Companion.newInstance(((Result.Success<String>) result).getData())
                     .show(TempTaskHistoryActivity.this.getSupportFragmentManager(), "");
            } else if (result instanceof Result.Error) {
               TempTaskHistoryActivity.this.dismissProgressDialog();
               // Audio failures show a fixed message and ignore the error's own text.
               ToastKt.showToast$default(TempTaskHistoryActivity.this, "获取语音失败", 0, 2, null);
            }
         }
      });
      // A missing task extra leaves the list empty and starts no load.
      TaskParcelable task = (TaskParcelable) this.getIntent().getParcelableExtra("task");
      // Loads only on a fresh start; after recreation the view model hands back its last value.
      if (task != null && savedInstanceState == null) {
         // fromSchedule chooses both the id that is passed and the flag that is forwarded, so the
         // view model is told which kind of id it received.
         boolean fromSchedule = this.getIntent().getBooleanExtra("fromSchedule", false);
         this.getViewModel().loadHistory(fromSchedule ? task.getRecordId() : task.getTaskId(), task.getTaskType(), fromSchedule);
      }
   }

   /**
    * The static form of Companion.createIntent, for Kotlin callers.
    */
   public static final Intent createIntent(Context context, TaskParcelable task, boolean fromSchedule) {
      return Companion.createIntent(context, task, fromSchedule);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The marker is ignored, and this constructor only delegates to the private one.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The task goes under "task" and the flag under "fromSchedule", the keys onCreate reads.
       * IntentUtils turns the Boolean into a primitive boolean extra, which getBooleanExtra can
       * read.
       */
      public final Intent createIntent(Context context, TaskParcelable task, boolean fromSchedule) {
         return IntentUtils.createIntent(context, TempTaskHistoryActivity.class,
               new Pair[]{TuplesKt.to("task", task), TuplesKt.to("fromSchedule", fromSchedule)});
      }

      // Default-argument bridge: bit 2 of the mask leaves fromSchedule at false.
      public static Intent createIntent$default(Companion companion, Context context, TaskParcelable task, boolean fromSchedule,
            int mask, Object marker) {
         if ((mask & 4) != 0) {
            fromSchedule = false;
         }
         return companion.createIntent(context, task, fromSchedule);
      }
   }
}
