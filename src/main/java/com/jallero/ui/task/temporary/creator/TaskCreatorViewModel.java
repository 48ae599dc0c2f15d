/*
 * Holds the temporary-task creation screen's state in LiveData and sends the create request.
 * setUsers fills the user list, whose ids createTempTask reads at call time, and selectUser only
 * stores a choice in selectedUser for observers. Results of the request go to createResult through
 * CreateResultFunction, while errors go only to ThrowableLogger, so createResult is not updated on
 * failure. Each subscription is added to the base class's CompositeDisposable.
 */
package com.jallero.ui.task.temporary.creator;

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

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * TaskCreatorViewModel : 创建临时任务的View Model
 */
public final class TaskCreatorViewModel extends BaseViewModel {
   private final TaskRepository repository;
   private final MutableLiveData<Result<String>> createResult;
   private final MutableLiveData<UserPage.User> selectedUser = new MutableLiveData<>();
   private final MutableLiveData<List<UserPage.User>> users = new MutableLiveData<>();

   public TaskCreatorViewModel(TaskRepository repository) {
      super();
      this.repository = repository;
      this.createResult = new MutableLiveData<>();
   }

   public final void selectUser(UserPage.User user) {
      this.selectedUser.setValue(user);
   }

   public final void createTempTask(String name, File voice, long startTime, long finishTime, String location, long executorId, List<String> images) {
      // If setUsers was never called the list is null and is treated as empty, so an empty id list
      // is sent.
      List<UserPage.User> curUser = this.users.getValue();
      if (curUser == null) {
         curUser = CollectionsKt.emptyList();
      }

      CompositeDisposable disposables = this.getDisposables();
      TaskRepository repo = this.repository;
      Iterable<UserPage.User> userIterable = curUser;
      // The list's size is the initial capacity; for example, three users give an ArrayList of
      // capacity 3.
      Collection<Long> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userIterable, 10));

      // 提交时只传执行人的 id
      for (UserPage.User user : userIterable) {
         result.add(user.getId());
      }

      // Every call starts a new request; calling twice sends two create requests, and both results
      // reach createResult.
      Flowable request = ResultUtils.toLoadingResult(repo.createTempTask(name, voice, startTime, finishTime, location, executorId, images, (List) result));
      Function1 onResult = new CreateResultFunction(this.createResult);
      Consumer onSuccess = new ResultConsumer(onResult);
      Consumer onError = new ResultConsumer(ThrowableLogger.INSTANCE);
      Disposable disposable = request.subscribe(onSuccess, onError);
      DisposableKt.plusAssign(disposables, disposable);
   }

   public final MutableLiveData<Result<String>> getCreateResult() {
      return this.createResult;
   }

   public final MutableLiveData<UserPage.User> getSelectedUser() {
      return this.selectedUser;
   }

   public final MutableLiveData<List<UserPage.User>> getUsers() {
      return this.users;
   }

   public final void setUsers(List<UserPage.User> users) {
      this.users.setValue(users);
   }

}
