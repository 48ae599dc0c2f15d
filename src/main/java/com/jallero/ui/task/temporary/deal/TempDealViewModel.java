/*
 * Loads a temporary task's detail, loads audio tagged with a type, and submits the outcome of a
 * workflow stage, exposing each one as Result values in its own LiveData. All three operations
 * follow the same path. ResultUtils.toLoadingResult wraps the repository stream, and a setter
 * function reference wrapped in ResultCallback writes each Result into the LiveData. Errors are
 * logged with Timber, and the subscription is added to the CompositeDisposable from BaseViewModel.
 * Repeated calls add further subscriptions that write into the same LiveData.
 */
package com.jallero.ui.task.temporary.deal;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.TaskRepository;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.repository.AudioRepository;
import com.app.new_.TempTaskDetail;
import com.app.new_.WorkflowStage;
import com.jallero.ui.base.BaseViewModel;
import com.jallero.image_case.livedata.SingleLiveEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TempDealViewModel extends BaseViewModel {
   private final TaskRepository taskRepository;
   private final AudioRepository audioRepository;
   /**
    * Detail results, exposed through getTaskDetail.
    */
   private final MutableLiveData<Result<TempTaskDetail>> tempTasks;
   private final MutableLiveData<Result<String>> submitResult;
   /**
    * Audio results paired with the type passed to loadAudio, so an observer can tell which request
    * a result belongs to.
    */
   private final SingleLiveEvent<Result<Pair<Integer, String>>> typedAudio;

   /**
    * Picks the repository submit call from the stage code; all four calls take the same arguments.
    * voicePath is not null-checked and goes to the repository as given.
    */
   public final void submitTempTask(int stage, long temporaryTaskId, int result, String comment, String voicePath, List<String> images) {
      Intrinsics.checkNotNullParameter(comment, "comment");
      Intrinsics.checkNotNullParameter(images, "images");
      Observable<String> source;
      if (stage == WorkflowStage.TEMP_EXECUTE.getCode()) {
         source = this.taskRepository.submitExecution(temporaryTaskId, result, comment, voicePath, images);
      } else if (stage == WorkflowStage.TEMP_ACCEPTANCE.getCode()) {
         source = this.taskRepository.submitAcceptance(temporaryTaskId, result, comment, voicePath, images);
      } else if (stage == WorkflowStage.TEMP_REDISTRIBUTION.getCode()) {
         source = this.taskRepository.submitRedistribution(temporaryTaskId, result, comment, voicePath, images);
      } else if (stage == WorkflowStage.TEMP_PARTICIPANT.getCode()) {
         source = this.taskRepository.submitParticipation(temporaryTaskId, result, comment, voicePath, images);
      } else {
         // A stage code that matches none of the four gives an empty Observable, so no repository
         // request is made.
         source = Observable.empty();
      }

      CompositeDisposable disposables = this.getDisposables();
      Intrinsics.checkNotNullExpressionValue(source, "source");
      // toLoadingResult turns the raw stream into Result values, which SubmitResultSetter writes
      // into submitResult one at a time.
      Observable loadingSource = ResultUtils.toLoadingResult(source);
      Function1 onNext = (Function1) new SubmitResultSetter(this.submitResult);
      Consumer nextConsumer = (Consumer) new ResultCallback(onNext);
      Function1 onError = (Function1) TaskErrorLogger.INSTANCE;
      Object errorHandler = onError;
      // Errors go to TaskErrorLogger; the returned subscription is then added to the view model's
      // CompositeDisposable.
      Disposable disposable = loadingSource.subscribe(nextConsumer, (Consumer) (errorHandler != null ? new ResultCallback(onError) : errorHandler));
      Intrinsics.checkNotNullExpressionValue(disposable, "source\n                .\u2026ent::setValue, Timber::e)");
      DisposableKt.plusAssign(disposables, disposable);
   }

   /**
    * Loads the audio at url and tags each emitted string with type, so type 2 and a string s give
    * Pair(2, s). Result values of those pairs are then published on the audio event, and errors go
    * to AudioErrorLogger.
    */
   public final void loadAudio(int type, String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      CompositeDisposable disposables = this.getDisposables();
      Flowable mapped = this.audioRepository.loadAudio(url).map((Function) new PairMapper(type));
      Intrinsics.checkNotNullExpressionValue(mapped, "audioRepository.loadAudi\u2026  .map { Pair(type, it) }");
      Flowable loadingSource = ResultUtils.toLoadingResult(mapped);
      Function1 onNext = (Function1) new AudioPairSetter(this.typedAudio);
      Consumer nextConsumer = (Consumer) new ResultCallback(onNext);
      Function1 onError = (Function1) AudioErrorLogger.INSTANCE;
      Object errorHandler = onError;
      Disposable disposable = loadingSource.subscribe(nextConsumer, (Consumer) (errorHandler != null ? new ResultCallback(onError) : errorHandler));
      Intrinsics.checkNotNullExpressionValue(disposable, "audioRepository.loadAudi\u2026ent::setValue, Timber::e)");
      DisposableKt.plusAssign(disposables, disposable);
   }

   /**
    * Fetches the detail for the id and writes each Result into the LiveData returned by
    * getTaskDetail; errors go to DealErrorLogger.
    */
   public final void loadTaskDetail(long temporaryTaskId) {
      CompositeDisposable disposables = this.getDisposables();
      Observable loadingSource = ResultUtils.toLoadingResult(this.taskRepository.getTempTaskDetail(temporaryTaskId));
      Function1 onNext = (Function1) new TempTasksSetter(this.tempTasks);
      Consumer nextConsumer = (Consumer) new ResultCallback(onNext);
      Function1 onError = (Function1) DealErrorLogger.INSTANCE;
      Object errorHandler = onError;
      Disposable disposable = loadingSource.subscribe(nextConsumer, (Consumer) (errorHandler != null ? new ResultCallback(onError) : errorHandler));
      Intrinsics.checkNotNullExpressionValue(disposable, "taskRepository.getTempTa\u2026ent::setValue, Timber::e)");
      DisposableKt.plusAssign(disposables, disposable);
   }

   public final MutableLiveData<Result<String>> getSubmitResult() {
      return this.submitResult;
   }

   public final MutableLiveData<Result<TempTaskDetail>> getTaskDetail() {
      return this.tempTasks;
   }

   public final SingleLiveEvent<Result<Pair<Integer, String>>> getAudio() {
      return this.typedAudio;
   }

   /**
    * Both MutableLiveData start with no value and stay empty until the matching operation first
    * emits.
    */
   public TempDealViewModel(TaskRepository taskRepository, AudioRepository audioRepository) {
      super();
      Intrinsics.checkNotNullParameter(taskRepository, "taskRepository");
      Intrinsics.checkNotNullParameter(audioRepository, "audioRepository");
      this.taskRepository = taskRepository;
      this.audioRepository = audioRepository;
      this.tempTasks = new MutableLiveData<>();
      this.submitResult = new MutableLiveData<>();
      this.typedAudio = new SingleLiveEvent<>();
   }
}
