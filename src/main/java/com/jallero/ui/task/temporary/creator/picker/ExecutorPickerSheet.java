/*
 * Shows a bottom sheet that lists executors in single-pick or multi-pick mode, and hands the
 * chosen users to a callback when the title bar's end action is tapped. The Factory builds the
 * sheet and sets its mode, callback and any preselected users before it is shown. onViewCreated
 * wires up the title bar and the list, and seeds the view model's selection on a fresh start. It
 * then observes two LiveData streams: the selected users, which are pushed into the adapter, and
 * the executor load result, which handleState routes to the list, the loading view and an error
 * toast. Item taps go through the view model's toggleUser, so the view model owns the selection
 * and the adapter only mirrors it.
 */
package com.jallero.ui.task.temporary.creator.picker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.jallero.util.ToastKt;
import com.jallero.util.ViewKt;
import com.app.new_.UserPage;
import com.jallero.widget.LoadingView;
import com.jallero.widget.TitleBar;

import org.koin.core.qualifier.Qualifier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;
import java.util.List;

public final class ExecutorPickerSheet extends BottomSheetDialogFragment {
   /**
    * Kotlin property metadata for the lazily delegated viewModel property; resolveViewModel reads
    * its first element next to the Lazy.
    */
   static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ExecutorPickerSheet.class), "viewModel", "getViewModel()Lcom/jallero/ui/task/temporary/creator/executor/TaskCreatorExecutorViewModel;"))};
   /**
    * Single Factory instance; create and createMulti are how a configured sheet is built.
    */
   public static final Factory Companion = new Factory(null);
   /**
    * Callback for single mode; DoneAction passes it the first selected user, or null when nothing
    * is selected.
    */
   private Function1<? super UserPage.User, Unit> onPick;
   /**
    * Callback for multi mode; DoneAction passes it the selected list exactly as the view model
    * holds it.
    */
   private Function1<? super List<UserPage.User>, Unit> onPickList;
   /**
    * Users preselected by createMulti; copied into the view model only when the view is created
    * without saved state.
    */
   private List<UserPage.User> selected;
   /**
    * Maps view ids to found views; created on the first lookup and emptied in onDestroyView.
    */
   private HashMap viewCache;
   /**
    * True for single mode. The Factory writes it, onSaveInstanceState saves it and onViewCreated
    * reads it back. Taps and the done action read it when they run, so both follow the current
    * value.
    */
   private boolean singleSelect = true;
   private final Lazy viewModelLazy$delegate;
   /**
    * Created once per sheet instance, so it outlives a destroyed view; setupRecyclerView attaches
    * it to each new RecyclerView.
    */
   private final ExecutorListAdapter adapter;

   /**
    * The Lazy does not resolve the view model here; the Koin lookup in ViewModelInitializer runs
    * on the first resolveViewModel call, with no qualifier and no parameters.
    */
   public ExecutorPickerSheet() {
      Qualifier qualifier = (Qualifier) null;
      Function0 parameters = (Function0) null;
      this.viewModelLazy$delegate = LazyKt.lazy((Function0) new ViewModelInitializer(this, qualifier, parameters));
      this.adapter = new ExecutorListAdapter();
   }

   /**
    * Attaches the shared adapter with a click listener and gives the list a vertical
    * LinearLayoutManager. Must run after the view exists, because findCachedView returns null
    * before then.
    */
   private final void setupRecyclerView() {
      RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
      ExecutorListAdapter listAdapter = this.adapter;
      // Each tap reads the current selection from the view model and applies the cap, then lets
      // toggleUser decide what the tap does in the current mode.
      final class ItemClickListener extends Lambda implements Function1 {
         ItemClickListener() {
            super(1);
         }

         @Override
         public Object invoke(Object item) {
            onItemClick((UserPage.User) item);
            return Unit.INSTANCE;
         }

         public final void onItemClick(UserPage.User it) {
            Intrinsics.checkNotNullParameter(it, "it");
            List<UserPage.User> current = (List) ExecutorPickerSheet.getViewModel(ExecutorPickerSheet.this).getSelectedUsers().getValue();
            // At most five executors may be picked; deselecting is always allowed
            if (current == null || !current.contains(it)) {
               List<UserPage.User> users = (List) ExecutorPickerSheet.getViewModel(ExecutorPickerSheet.this).getSelectedUsers().getValue();
               // A null selection counts as zero. With five users already selected, tapping a
               // sixth shows the toast and returns before toggleUser; tapping one of the five
               // skips this block and toggles it.
               if ((users != null ? users.size() : 0) >= 5) {
                  Context context = ExecutorPickerSheet.this.requireContext();
                  Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                  ToastKt.showToast$default(context, (CharSequence) "\u6700\u591a\u53ea\u80fd\u9009\u62e95\u4e2a", 0, 2, null);
                  return;
               }
            }
            // The mode is read at tap time, so a mode restored in onViewCreated is already in
            // effect.
            ExecutorPickerSheet.getViewModel(ExecutorPickerSheet.this).toggleUser(ExecutorPickerSheet.isSingleSelect(ExecutorPickerSheet.this), it);
         }
      }
      listAdapter.setItemClickListener((Function1) new ItemClickListener());
      recyclerView.setAdapter((RecyclerView.Adapter) listAdapter);
      // Fetched again through the cache, which returns the same instance as the lookup above.
      recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
      Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(context)));
   }

   /**
    * Maps the executor load result onto the screen. Loading shows the loading view; Success fills
    * the list with the page's users and hides it; Error hides it and shows an error toast. Any
    * other Result subtype leaves the screen unchanged.
    */
   private final void handleState(Result<UserPage> state) {
      if (state instanceof Result.Loading) {
         LoadingView loadingView = (LoadingView) this.findCachedView(R.id.loadingView);
         Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
         ViewKt.setVisible((View) loadingView);
      } else if (state instanceof Result.Success) {
         // submitList replaces the adapter's whole list with the users of the returned page.
         this.adapter.submitList(((UserPage) ((Result.Success) state).getData()).getUsers());
         LoadingView loadingView = (LoadingView) this.findCachedView(R.id.loadingView);
         Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
         ViewKt.setGone((View) loadingView);
      } else if (state instanceof Result.Error) {
         LoadingView loadingView = (LoadingView) this.findCachedView(R.id.loadingView);
         Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
         ViewKt.setGone((View) loadingView);
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         ToastKt.showErrorToast$default(context, ((Result.Error) state).getError(), null, 0, 6, null);
      }
   }

   /**
    * Static accessors through which the nested listener classes below reach the sheet's private
    * members.
    */
   public static final void dispatchState(ExecutorPickerSheet sheet, Result state) {
      sheet.handleState(state);
   }

   public static final void setOnPick(ExecutorPickerSheet sheet, Function1 callback) {
      sheet.onPick = callback;
   }

   public static final void setSelected(ExecutorPickerSheet sheet, List users) {
      sheet.selected = users;
   }

   public static final void setSingleSelect(ExecutorPickerSheet sheet, boolean single) {
      sheet.singleSelect = single;
   }

   public static final boolean isSingleSelect(ExecutorPickerSheet sheet) {
      return sheet.singleSelect;
   }

   /**
    * Goes through the same Lazy on every call, so all callers share one view model instance.
    */
   public static final ExecutorSelectionViewModel getViewModel(ExecutorPickerSheet sheet) {
      return sheet.resolveViewModel();
   }

   public static final Function1 getOnPick(ExecutorPickerSheet sheet) {
      return sheet.onPick;
   }

   public static final void setOnPickList(ExecutorPickerSheet sheet, Function1 callback) {
      sheet.onPickList = callback;
   }

   public static final Function1 getOnPickList(ExecutorPickerSheet sheet) {
      return sheet.onPickList;
   }

   public static final ExecutorListAdapter getAdapter(ExecutorPickerSheet sheet) {
      return sheet.adapter;
   }

   /**
    * The first call runs ViewModelInitializer; later calls return the stored instance.
    */
   private final ExecutorSelectionViewModel resolveViewModel() {
      Lazy lazy = this.viewModelLazy$delegate;
      KProperty property = $$delegatedProperties[0];
      return (ExecutorSelectionViewModel) lazy.getValue();
   }

   /**
    * Returns the view with this id from the cache, finding and storing it on a miss. While
    * getView() is null, before onCreateView or after the view is destroyed, it returns null and
    * caches nothing. A miss that findViewById also answers with null is stored as null and looked
    * up again on the next call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View) this.viewCache.get(id);
      if (cached == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         cached = root.findViewById(id);
         this.viewCache.put(id, cached);
      }

      return cached;
   }

   /**
    * Called from onDestroyView so that views from a destroyed hierarchy are not handed out after
    * the view is recreated.
    */
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      return inflater.inflate(com.jallero.construction.assistant.R.layout.task_creator_executor_fragment, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      Intrinsics.checkNotNullParameter(outState, "outState");
      super.onSaveInstanceState(outState);
      outState.putBoolean("singleSelect", this.singleSelect);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Start-text action: dismisses the sheet without calling either callback.
      final class CancelAction extends Lambda implements Function0 {
         CancelAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            onCancel();
            return Unit.INSTANCE;
         }

         public final void onCancel() {
            ExecutorPickerSheet.this.dismiss();
         }
      }
      TitleBar titleBar = (TitleBar) this.findCachedView(R.id.titleBar);
      String text = "取消";
      titleBar.addStartText(text, (Function0<Unit>) new CancelAction());
      // End-text action: hands the selection to the callback of the current mode, then dismisses.
      // If that callback is null, nothing is delivered, but the sheet still closes.
      final class DoneAction extends Lambda implements Function0 {
         DoneAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            onDone();
            return Unit.INSTANCE;
         }

         public final void onDone() {
            Function1 callback;
            Object result;
            if (ExecutorPickerSheet.isSingleSelect(ExecutorPickerSheet.this)) {
               callback = ExecutorPickerSheet.getOnPick(ExecutorPickerSheet.this);
               if (callback != null) {
                  List<UserPage.User> users = (List) ExecutorPickerSheet.getViewModel(ExecutorPickerSheet.this).getSelectedUsers().getValue();
                  // firstOrNull gives null for an empty list, and a LiveData with no value also
                  // gives null, so the single callback can receive null.
                  result = users != null ? (UserPage.User) CollectionsKt.firstOrNull(users) : null;
                  callback.invoke(result);
               }
            } else {
               callback = ExecutorPickerSheet.getOnPickList(ExecutorPickerSheet.this);
               if (callback != null) {
                  // Passed exactly as the view model holds it; this is null if the selection was
                  // never set.
                  result = ExecutorPickerSheet.getViewModel(ExecutorPickerSheet.this).getSelectedUsers().getValue();
                  callback.invoke(result);
               }
            }
            ExecutorPickerSheet.this.dismiss();
         }
      }
      titleBar = (TitleBar) this.findCachedView(R.id.titleBar);
      text = "完成";
      titleBar.addEndText(text, (Function0<Unit>) new DoneAction());
      this.setupRecyclerView();
      // Seeds the selection before observing, so the adapter's first update already carries the
      // users handed to createMulti. For create, this value is null. On a restore the retained
      // view model keeps its selection and the mode is read back from the saved state.
      if (savedInstanceState == null) {
         this.resolveViewModel().setSelectedUsers(this.selected);
      } else {
         // The saved flag replaces the Factory value; the current value is used only if the key is
         // missing.
         this.singleSelect = savedInstanceState.getBoolean("singleSelect", this.singleSelect);
      }
      LiveData data = (LiveData) this.resolveViewModel().getSelectedUsers();
      LifecycleOwner owner = (LifecycleOwner) this;
      // Every change to the selection is handed to the adapter.
      data.observe(owner, (Observer) (new Observer() {
         @Override
         public final void onChanged(Object value) {
            List users = (List) value;
            ExecutorPickerSheet.getAdapter(ExecutorPickerSheet.this).setSelectedUsers(users);
         }
      }));
      ((LiveData) this.resolveViewModel().getExecutors()).observe(owner, (Observer) (new Observer() {
         @Override
         public final void onChanged(Object value) {
            Result state = (Result) value;
            ExecutorPickerSheet.dispatchState(ExecutorPickerSheet.this, state);
         }
      }));
      // Loads when the view model holds no result yet. When the state is restored, the retained
      // view model's last result is delivered again by the observer above.
      if (savedInstanceState == null || this.resolveViewModel().getExecutors().getValue() == null) {
         this.resolveViewModel().loadExecutors();
      }

   }

   /**
    * Builds sheets with the mode and callback already set; it writes the fields directly, since
    * the sheet has just been constructed.
    */
   public static final class Factory {
      private Factory() {
      }

      /**
       * Ignores the marker argument and delegates to the private constructor; used to create the
       * Companion field.
       */
      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Single mode: when the end action is tapped, the picked user, or null, goes to single.
       */
      public final ExecutorPickerSheet create(Function1<? super UserPage.User, Unit> single) {
         Intrinsics.checkNotNullParameter(single, "single");
         ExecutorPickerSheet sheet = new ExecutorPickerSheet();
         sheet.singleSelect = true;
         sheet.onPick = single;
         return sheet;
      }

      /**
       * Multi mode: selected is not null-checked and is seeded into the view model on a fresh
       * view; multi receives the final list.
       */
      public final ExecutorPickerSheet createMulti(List<UserPage.User> selected, Function1<? super List<UserPage.User>, Unit> multi) {
         Intrinsics.checkNotNullParameter(multi, "multi");
         ExecutorPickerSheet sheet = new ExecutorPickerSheet();
         sheet.selected = selected;
         sheet.singleSelect = false;
         sheet.onPickList = multi;
         return sheet;
      }
   }
}
