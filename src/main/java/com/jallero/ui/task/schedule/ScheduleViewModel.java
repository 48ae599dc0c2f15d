/*
 * Loads a schedule task's detail and the list of labor teams, and submits a schedule form for one
 * workflow stage, publishing each outcome through its own LiveData. Every call follows the same
 * path. A repository Flowable goes through ResultUtils.toLoadingResult and is subscribed with two
 * ScheduleCallbacks: one around a setValue adapter for values, and one around a Timber.e adapter
 * for errors. The Disposable is then added to the container from getDisposables(). Errors are
 * handed to the logging adapters, not to the setValue ones.
 */
package com.jallero.ui.task.schedule;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.LaborTeamSource;
import com.jallero.repository.TaskRepository;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.app.new_.LaborTeam;
import com.app.new_.ScheduleTaskDetail;
import com.app.new_.WorkflowStage;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleViewModel extends BaseViewModel {
   /**
    * Written only by loadTask, through SetValueAdapterFinal.
    */
   private final MutableLiveData<Result<ScheduleTaskDetail>> taskLiveData;
   private final TaskRepository taskRepository;
   private final LaborTeamSource laborRepository;
   /**
    * Written only by loadLabors, through SetValueAdapterClass.
    */
   private final MutableLiveData<Result<List<LaborTeam>>> laborsLiveData;
   /**
    * Shared by every stage of saveSchedule, so a value carries no mark of which stage produced it.
    * Overlapping submissions write into this same LiveData.
    */
   private final MutableLiveData<Result<String>> messageLiveData;

   /**
    * The three LiveData start with no value set, so observers receive nothing until the first load
    * or save emits.
    */
   public ScheduleViewModel(TaskRepository taskRepository, LaborTeamSource laborRepository) {
      super();
      this.taskRepository = taskRepository;
      this.laborRepository = laborRepository;
      this.taskLiveData = new MutableLiveData();
      this.laborsLiveData = new MutableLiveData();
      this.messageLiveData = new MutableLiveData();
   }

   /**
    * Returns the mutable instance itself, so callers can also write to it.
    */
   public final MutableLiveData<Result<ScheduleTaskDetail>> getTask() {
      return this.taskLiveData;
   }

   /**
    * If fromSchedule is true the task is read through getScheduleDetail, otherwise through
    * getScheduleTaskDetail. Either way the result goes to taskLiveData.
    */
   public final void loadTask(long taskId, boolean fromSchedule) {
      io.reactivex.disposables.CompositeDisposable disposable = this.getDisposables();
      // The conditional around ErrorLogAdapterFloat.INSTANCE always takes the wrapping branch,
      // because that static final field is assigned when its class initialises. Calling loadTask
      // again adds a second subscription without ending the first, so whichever stream emits last
      // decides taskLiveData.
      io.reactivex.disposables.Disposable subscription = ResultUtils.toLoadingResult(fromSchedule ? this.taskRepository.getScheduleDetail(taskId) : this.taskRepository.getScheduleTaskDetail(taskId)).subscribe((Consumer)(new ScheduleCallback((kotlin.jvm.functions.Function1) (new SetValueAdapterFinal(this.taskLiveData)))), (Consumer)(ErrorLogAdapterFloat.INSTANCE != null ? new ScheduleCallback((kotlin.jvm.functions.Function1) ErrorLogAdapterFloat.INSTANCE) : null));
      // The subscription is not kept in a field. It is only handed to the container returned by
      // getDisposables().
      io.reactivex.rxkotlin.DisposableKt.plusAssign(disposable, subscription);
   }

   public final MutableLiveData<Result<List<LaborTeam>>> getLabors() {
      return this.laborsLiveData;
   }

   public final void loadLabors() {
      io.reactivex.disposables.CompositeDisposable disposable = this.getDisposables();
      // Follows the same shape as loadTask: each Result goes to laborsLiveData through
      // SetValueAdapterClass, and errors go to ErrorLogAdapterConst.
      io.reactivex.disposables.Disposable subscription = ResultUtils.toLoadingResult(this.laborRepository.getLaborTeams()).subscribe((Consumer)(new ScheduleCallback((kotlin.jvm.functions.Function1) (new SetValueAdapterClass(this.laborsLiveData)))), (Consumer)(ErrorLogAdapterConst.INSTANCE != null ? new ScheduleCallback((kotlin.jvm.functions.Function1) ErrorLogAdapterConst.INSTANCE) : null));
      io.reactivex.rxkotlin.DisposableKt.plusAssign(disposable, subscription);
   }

   public final MutableLiveData<Result<String>> getMessage() {
      return this.messageLiveData;
   }

   // Submits the form for the given workflow stage; stages not listed here are ignored.
   public final void saveSchedule(Long laborTeamId, int stage, long taskId, int status, String comment, String voicePath, ArrayList<String> images) {
      // Each branch fills source, nextFunction and errorFunction, and the single subscribe at the
      // end uses all three. A new stage branch must set all three or return before that point.
      io.reactivex.Flowable source;
      Consumer nextFunction;
      // Declared as Object because it first holds the logging adapter and then its
      // ScheduleCallback wrapper. It is cast to Consumer only at subscribe time.
      Object errorFunction;
      // Stages are tested in this order against WorkflowStage codes, and the first equal code
      // wins. For example, a stage equal to SCHEDULE_EXECUTE's code fails this test and the next
      // one calls executeScheduleTask.
      if(stage == WorkflowStage.SCHEDULE_DISTRIBUTION.getCode()) {
         // Only this branch and redistribution pass laborTeamId. Both call assignScheduleTask and differ only
         // in their adapters.
         source = ResultUtils.toLoadingResult(this.taskRepository.assignScheduleTask(taskId, laborTeamId, status, comment, voicePath, images));
         nextFunction = (Consumer)(new ScheduleCallback((kotlin.jvm.functions.Function1) (new SetValueAdapterDo(this.messageLiveData))));
         errorFunction = ErrorLogAdapterChar.INSTANCE;
         // This is always true for a static final INSTANCE, so the error consumer ends up as a
         // ScheduleCallback.
         if(errorFunction != null) {
            errorFunction = new ScheduleCallback((kotlin.jvm.functions.Function1) errorFunction);
         }
      } else if(stage == WorkflowStage.SCHEDULE_EXECUTE.getCode()) {
         source = ResultUtils.toLoadingResult(this.taskRepository.executeScheduleTask(taskId, status, comment, voicePath, images));
         nextFunction = (Consumer)(new ScheduleCallback((kotlin.jvm.functions.Function1) (new SetValueAdapterElse(this.messageLiveData))));
         errorFunction = ErrorLogAdapterGoto.INSTANCE;
         if(errorFunction != null) {
            errorFunction = new ScheduleCallback((kotlin.jvm.functions.Function1) errorFunction);
         }
      } else if(stage == WorkflowStage.SCHEDULE_ACCEPTANCE.getCode()) {
         source = ResultUtils.toLoadingResult(this.taskRepository.verifyScheduleTask(taskId, status, comment, voicePath, images));
         nextFunction = (Consumer)(new ScheduleCallback((kotlin.jvm.functions.Function1) (new SetValueAdapterLong(this.messageLiveData))));
         errorFunction = ErrorLogAdapterThis.INSTANCE;
         if(errorFunction != null) {
            errorFunction = new ScheduleCallback((kotlin.jvm.functions.Function1) errorFunction);
         }
      } else if(stage == WorkflowStage.SCHEDULE_INSPECTION.getCode()) {
         source = ResultUtils.toLoadingResult(this.taskRepository.inspectScheduleTask(taskId, status, comment, voicePath, images));
         nextFunction = (Consumer)(new ScheduleCallback((kotlin.jvm.functions.Function1) (new SetValueAdapterVoid(this.messageLiveData))));
         errorFunction = ErrorLogAdapterBreak.INSTANCE;
         if(errorFunction != null) {
            errorFunction = new ScheduleCallback((kotlin.jvm.functions.Function1) errorFunction);
         }
      } else if(stage == WorkflowStage.SCHEDULE_REDISTRIBUTION.getCode()) {
         // laborTeamId is a boxed Long and is passed on as given, including null.
         source = ResultUtils.toLoadingResult(this.taskRepository.assignScheduleTask(taskId, laborTeamId, status, comment, voicePath, images));
         nextFunction = (Consumer)(new ScheduleCallback((kotlin.jvm.functions.Function1) (new SetValueAdapterCatch(this.messageLiveData))));
         errorFunction = ErrorLogAdapterIf.INSTANCE;
         if(errorFunction != null) {
            errorFunction = new ScheduleCallback((kotlin.jvm.functions.Function1) errorFunction);
         }
      } else if(stage == WorkflowStage.SCHEDULE_SPECIAL.getCode()) {
         source = ResultUtils.toLoadingResult(this.taskRepository.specialHandleScheduleTask(taskId, status, comment, voicePath, images));
         nextFunction = (Consumer)(new ScheduleCallback((kotlin.jvm.functions.Function1) (new SetValueAdapterFor(this.messageLiveData))));
         errorFunction = ErrorLogAdapterInt.INSTANCE;
         if(errorFunction != null) {
            errorFunction = new ScheduleCallback((kotlin.jvm.functions.Function1) errorFunction);
         }
      } else if(stage == WorkflowStage.SCHEDULE_CLOSURE.getCode()) {
         source = ResultUtils.toLoadingResult(this.taskRepository.closeScheduleTask(taskId, status, comment, voicePath, images));
         nextFunction = (Consumer)(new ScheduleCallback((kotlin.jvm.functions.Function1) (new SetValueAdapterNew(this.messageLiveData))));
         errorFunction = ErrorLogAdapterTry.INSTANCE;
         if(errorFunction != null) {
            errorFunction = new ScheduleCallback((kotlin.jvm.functions.Function1) errorFunction);
         }
      } else {
         // A stage code that matches none of the eight tests returns here: no request is made and
         // messageLiveData is left unchanged.
         if(stage != WorkflowStage.SCHEDULE_NOTIFICAtION.getCode()) {
            return;
         }

         source = ResultUtils.toLoadingResult(this.taskRepository.dealNoticeTask(taskId, status, comment, voicePath, images));
         nextFunction = (Consumer)(new ScheduleCallback((kotlin.jvm.functions.Function1) (new SetValueAdapterByte(this.messageLiveData))));
         errorFunction = ErrorLogAdapterCase.INSTANCE;
         if(errorFunction != null) {
            errorFunction = new ScheduleCallback((kotlin.jvm.functions.Function1) errorFunction);
         }
      }

      // Runs once for whichever branch matched. The Disposable joins the container from
      // getDisposables(), as in the two load methods.
      io.reactivex.rxkotlin.DisposableKt.plusAssign(this.getDisposables(), source.subscribe(nextFunction, (Consumer)errorFunction));
   }
}
