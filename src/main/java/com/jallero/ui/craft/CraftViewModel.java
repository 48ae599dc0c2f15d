package com.jallero.ui.craft;

import androidx.lifecycle.MutableLiveData;

import com.app.new_.Craft;
import com.jallero.repository.TaskRepository;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

/**
 * 施工工艺: holds the result of loading one craft, which the activity observes through craft.
 */
public final class CraftViewModel extends BaseViewModel {
   private final TaskRepository repository;
   private final MutableLiveData<Result<Craft>> craft;

   public CraftViewModel(TaskRepository repository) {
      super();
      this.repository = repository;
      this.craft = new MutableLiveData<>();
   }

   public final MutableLiveData<Result<Craft>> getCraft() {
      return this.craft;
   }

   /**
    * The craft is looked up by the id of its schedule task. Errors reach the live data as
    * Result.Error; those escaping the stream are only logged.
    */
   public final void loadCraft(long scheduleTaskId) {
      Disposable disposable = ResultUtils.toLoadingResult(this.repository.getCraft(scheduleTaskId)).subscribe(new Consumer<Result<Craft>>() {
         @Override
         public void accept(Result<Craft> result) {
            CraftViewModel.this.craft.setValue(result);
         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable throwable) {
            timber.log.Timber.e(throwable);
         }
      });
      DisposableKt.plusAssign(this.getDisposables(), disposable);
   }
}
