/*
 * Shows one log's details as a list and opens tapped images in the image viewer. onCreate observes
 * the view model's Result live data, shows a progress dialog while loading, and hands a successful
 * Log2 to showDetail, which builds header, content and image rows for LogDetailAdapter. On return
 * from the viewer, onActivityReenter stores the viewer's extras in reenterState, and the exit
 * shared-element callback registered in onCreate reads them to pick the view the return animation
 * lands on. The log id arrives as the "logId" extra that Companion.createIntent writes.
 */
package com.jallero.ui.log.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.app.new_.Log2;
import com.app.new_.LogItem;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.image.ImageViewerActivity;
import com.jallero.util.ToastKt;
import com.jallero.util.IntentUtils;
import com.jallero.widget.SpacingItemDecoration;
import com.jallero.widget.TitleBar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.qualifier.Qualifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LogDetailActivity extends BaseActivity {
   /**
    * Holds property metadata for viewModel, filled in the static initializer; getViewModel reads
    * entry 0.
    */
   static final KProperty[] delegatedProperties;
   public static final LogDetailActivity.Companion Companion = new LogDetailActivity.Companion(null);
   /**
    * Maps view id to view for findView; created on first lookup.
    */
   private HashMap viewCache;
   /**
    * Extras returned by the image viewer; set in onActivityReenter and cleared by the
    * shared-element callback once it has handled them.
    */
   private Bundle reenterState;
   /**
    * Creates the view model on first getViewModel call, not at construction.
    */
   private final Lazy viewModelLazy;
   private final SharedElementCallback sharedElementCallback;

   public LogDetailActivity() {
      Qualifier qualifier = null;
      Function0 parameters = null;
      // Qualifier and parameters are null, so Koin resolves the view model with no qualifier and
      // no parameters.
      this.viewModelLazy = LazyKt.lazy((Function0) new LogDetailViewModelInitializer(this, qualifier, parameters));
      // On return from the image viewer, maps the shared element to the item that is now shown.
      this.sharedElementCallback = new SharedElementCallback() {
         @Override
         public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            if (LogDetailActivity.this.reenterState != null) {
               Bundle state = LogDetailActivity.this.reenterState;
               if (state != null) {
                  // Starting and current positions come from the viewer's extras; a missing key
                  // reads as 0.
                  int startingPosition = state.getInt("startingPosition");
                  Bundle currentState = LogDetailActivity.this.reenterState;
                  if (currentState != null) {
                     // Remapping is needed only when the user paged to another image. Example:
                     // opened at position 0, closed at 3, so the return animation targets the row
                     // view tagged with position 3's transition name.
                     if (startingPosition != currentState.getInt("currentPosition")) {
                        Bundle transitionState = LogDetailActivity.this.reenterState;
                        if (transitionState == null) {
                           return;
                        }

                        String transitionName = transitionState.getString("transitionName");
                        if (transitionName == null || transitionName == null) {
                           return;
                        }

                        RecyclerView recyclerView = (RecyclerView) LogDetailActivity.this.findView(R.id.recyclerView);
                        // Grid image views must carry their transition name as a tag for this
                        // lookup; if none matches, the default mapping stays.
                        View view = recyclerView.findViewWithTag(transitionName);
                        if (view == null) {
                           return;
                        }

                        // Replaces the default mapping with the single view now shown.
                        if (names != null) {
                           names.clear();
                        }

                        if (names != null) {
                           names.add(transitionName);
                        }

                        if (sharedElements != null) {
                           sharedElements.clear();
                        }

                        if (sharedElements != null) {
                           sharedElements.put(transitionName, view);
                        }
                     }

                     // Cleared so a later transition does not reuse stale positions.
                     LogDetailActivity.this.reenterState = null;
                  }
               }
            }
         }
      };
   }

   private final LogDetailViewModel getViewModel() {
      Lazy lazy = this.viewModelLazy;
      KProperty property = delegatedProperties[0];
      // The first call runs LogDetailViewModelInitializer; later calls return the same instance.
      return (LogDetailViewModel) lazy.getValue();
   }

   /**
    * Builds rows as header, then one ContentItem per parsed entry, with the image row after the
    * first entry. Example: 3 entries and 2 images give header, entry 0, images, entry 1, entry 2,
    * five rows. With null content or no entries, only the header shows, even if images exist.
    */
   private final void showDetail(Log2 log) {
      ArrayList<LogDetailItem> items = new ArrayList<>();
      items.add(new HeaderItem(log.getLogTime(), log.getSubmitTime(), log.getSubmitUserName()));
      Gson gson = new Gson();
      String logContent = log.getLogContent();
      // Log content is a JSON array of LogItem objects; the type token keeps the element type for
      // Gson, and malformed JSON makes Gson throw.
      List list = (List) (logContent == null ? null : gson.fromJson(logContent, new LogItemListType().getType()));
      if (list != null) {
         int index = 0;
         for (Object element : list) {
            int nextIndex = index + 1;
            LogItem item = (LogItem) element;
            items.add(new ContentItem(item));
            // The images follow the first content entry.
            if (index == 0 && log.getImages() != null && !((Collection) log.getImages()).isEmpty()) {
               items.add(new ImagesItem(log.getImages()));
            }
            index = nextIndex;
         }
      }

      RecyclerView recyclerView = (RecyclerView) this.findView(R.id.recyclerView);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      LogDetailAdapter adapter = new LogDetailAdapter();
      // Image taps from the adapter land here and start the viewer with the tapped view, so the
      // shared-element transition starts from it.
      final class OpenImageViewer extends Lambda implements Function3 {
         OpenImageViewer() {
            super(3);
         }

         @Override
         public Object invoke(Object view, Object images, Object image) {
            openImage((View) view, (ArrayList) images, (String) image);
            return Unit.INSTANCE;
         }

         public final void openImage(View view, ArrayList<String> images, String image) {
            ImageViewerActivity.Companion.start(LogDetailActivity.this, view, images, image);
         }
      }
      adapter.setOnImageClick((Function3) new OpenImageViewer());
      // The list is submitted before the adapter is attached; the RecyclerView shows it once
      // attached.
      adapter.submitList(items);
      RecyclerView listView = (RecyclerView) this.findView(R.id.recyclerView);
      listView.setAdapter(adapter);
      // The 8dp spacing dimension is given to the decoration in two of its four slots.
      int spacing = getResources().getDimensionPixelOffset(R.dimen.spacing_8dp);
      ((RecyclerView) this.findView(R.id.recyclerView))
              .addItemDecoration(new SpacingItemDecoration(0, spacing, 0, spacing));
   }

   public static final Bundle getReenterState$p(LogDetailActivity activity) {
      return activity.reenterState;
   }

   public static final void setReenterState$p(LogDetailActivity activity, Bundle reenterState) {
      activity.reenterState = reenterState;
   }

   public static final void access$showLogDetail(LogDetailActivity activity, Log2 log) {
      activity.showDetail(log);
   }

   /**
    * Caches each looked-up view by id; a null result is stored but counts as a miss, so it is
    * looked up again next time.
    */
   @Override
   public View findView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void onActivityReenter(int resultCode, Intent data) {
      super.onActivityReenter(resultCode, data);
      // The extras are copied into a new Bundle; with no extras an empty Bundle is stored, both
      // positions read 0, and the default mapping is kept.
      this.reenterState = data != null && data.getExtras() != null ? new Bundle(data.getExtras()) : new Bundle();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.log_detail_activity);
      // Registers the callback that remaps shared elements when this activity is reentered from
      // the viewer.
      ActivityCompat.setExitSharedElementCallback(this, this.sharedElementCallback);
      TitleBar titleBar = (TitleBar) this.findView(R.id.titleBar);
      this.setupTitleBar(titleBar);
      // -1 marks a missing id; it is still passed to loadLog.
      long logId = this.getIntent().getLongExtra("logId", -1L);
      LiveData liveData = this.getViewModel().getLiveData();
      liveData.observe(this, new Observer() {
         @Override
         public final void onChanged(Object value) {
            // Null values are ignored; each Result kind decides whether the progress dialog shows,
            // the details render, or an error toast with a fixed message appears.
            if (value != null) {
               Result result = (Result) value;
               if (result instanceof Result.Loading) {
                  BaseActivity.showProgressDialog$default(LogDetailActivity.this, null, 1, null);
               } else if (result instanceof Result.Success) {
                  LogDetailActivity.this.dismissProgressDialog();
                  LogDetailActivity.access$showLogDetail(LogDetailActivity.this, (Log2) ((Result.Success) result).getData());
               } else if (result instanceof Result.Error) {
                  LogDetailActivity.this.dismissProgressDialog();
                  ToastKt.showErrorToast$default(LogDetailActivity.this, ((Result.Error) result).getError(), "获取日志失败", 0, 4, null);
               }
            }
         }
      });
      // Loads when the view model holds no result yet. After recreation, the view model's live
      // data hands its last result to the new observer.
      if (savedInstanceState == null || this.getViewModel().getLiveData().getValue() == null) {
         this.getViewModel().loadLog(logId);
      }
   }

   static {
      // Describes the viewModel property with its getter signature, for the delegated-property
      // entry that getViewModel reads.
      delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LogDetailActivity.class), "viewModel", "getViewModel()Lcom/jallero/ui/log/detail/LogDetailViewModel;"))};
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Writes the "logId" extra that onCreate reads; the key must match there.
       */
      public final Intent createIntent(Context context, long logId) {
         return IntentUtils.createIntent(context, LogDetailActivity.class, new Pair[]{TuplesKt.to("logId", logId)});
      }
   }
}
