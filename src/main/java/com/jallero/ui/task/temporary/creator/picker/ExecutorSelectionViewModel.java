/*
 * Loads the executor choices and keeps the current selection for the executor picker.
 * loadExecutors subscribes to the repository's executor stream and writes each Result into
 * executors through ExecutorsSetter, holding the subscription in the base class's
 * CompositeDisposable. toggleUser works out the next selection from the current selectedUsers
 * value and always sets a new value.
 */
package com.jallero.ui.task.temporary.creator.picker;

import androidx.lifecycle.MutableLiveData;

import com.app.new_.UserPage;
import com.jallero.repository.TaskRepository;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.Flowable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * ExecutorSelectionViewModel : 选择执行人的View Model
 */
public final class ExecutorSelectionViewModel extends BaseViewModel {
   private final MutableLiveData<List<UserPage.User>> selectedUsers;
   private final MutableLiveData<Result<UserPage>> executors;
   private final TaskRepository taskRepository;

   public ExecutorSelectionViewModel(TaskRepository taskRepository) {
      super();
      this.taskRepository = taskRepository;
      this.selectedUsers = new MutableLiveData<>();
      this.executors = new MutableLiveData<>();
   }

   public final MutableLiveData<Result<UserPage>> getExecutors() {
      return this.executors;
   }

   public final MutableLiveData<List<UserPage.User>> getSelectedUsers() {
      return this.selectedUsers;
   }

   public final void setSelectedUsers(List<UserPage.User> users) {
      this.selectedUsers.setValue(users);
   }

   /**
    * The Result goes to executors, while errors are only logged and never reach executors.
    */
   public final void loadExecutors() {
      CompositeDisposable disposables = this.getDisposables();
      Flowable request = ResultUtils.toLoadingResult(this.taskRepository.getTempTaskExecutors());
      Function1 setter = new ExecutorsSetter(this.executors);
      Consumer onSuccess = new ResultConsumer(setter);
      Consumer onError = new ResultConsumer(ThrowableLogger.INSTANCE);
      Disposable disposable = request.subscribe(onSuccess, onError);
      DisposableKt.plusAssign(disposables, disposable);
   }

   public final void toggleUser(boolean single, UserPage.User user) {
      List<UserPage.User> curUser = this.selectedUsers.getValue();
      if (single) {
         // 单选：再次点击已选中的用户则清空，否则只选中该用户
         MutableLiveData<List<UserPage.User>> target;
         List<UserPage.User> newValue;
         // Single-mode example: with [A] selected, toggling A clears the selection to null, and
         // toggling B gives [B]; here null, not an empty list, stands for no selection.
         if (curUser != null && curUser.contains(user)) {
            target = this.selectedUsers;
            newValue = null;
         } else {
            target = this.selectedUsers;
            newValue = CollectionsKt.listOf(user);
         }

         target.setValue(newValue);
      } else {
         // 多选：切换该用户的选中状态
         ArrayList<UserPage.User> it = new ArrayList<>();
         if (curUser != null) {
            it.addAll(curUser);
         }

         // Example: from [A, B], toggling A gives [B] and toggling C gives [A, B, C]; membership
         // and removal use the users' equals.
         if (it.contains(user)) {
            it.remove(user);
         } else {
            it.add(user);
         }

         this.selectedUsers.setValue(it);
      }

   }
}
