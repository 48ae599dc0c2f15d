/*
 * Loads one log and publishes its progress as Result values in a live data the activity observes.
 * loadLog converts the repository's log stream with ResultUtils.toLoadingResult, sets each emitted
 * result on the live data through LiveDataSetValue, and logs a stream error through ErrorLogger.
 * Each subscription is added to the base class's disposables.
 */
package com.jallero.ui.log.detail;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.LogSource;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.app.new_.Log2;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.jvm.functions.Function1;

public final class LogDetailViewModel extends BaseViewModel {
   private final LogSource logRepository;
   /**
    * Holds the latest result; it lives as long as the view model, so a recreated activity's new
    * observer gets the last value.
    */
   private final MutableLiveData<Result<Log2>> liveData;

   public LogDetailViewModel(LogSource logRepository) {
      super();
      this.logRepository = logRepository;
      this.liveData = new MutableLiveData<>();
   }

   public final void loadLog(long logId) {
      CompositeDisposable disposables = this.getDisposables();
      io.reactivex.Flowable source = ResultUtils.toLoadingResult(this.logRepository.getLog(logId));
      Function1 setValue = new LiveDataSetValue(this.liveData);
      Consumer onNext = new FunctionConsumer(setValue);
      Function1 logError = ErrorLogger.INSTANCE;
      Consumer onError = new FunctionConsumer(logError);
      // Each call makes a new subscription; calling again while a load runs leaves both running
      // and both set values.
      Disposable disposable = source.subscribe(onNext, onError);
      DisposableKt.plusAssign(disposables, disposable);
   }

   public final MutableLiveData<Result<Log2>> getLiveData() {
      return this.liveData;
   }
}
