/*
 * Declares the app's view-model bindings into a Koin module. AppModules hands INSTANCE to
 * ModuleKt.module, which calls invoke with the new Module, and invoke casts it and runs configure.
 * configure repeats one six-step pattern per view model: pick the Def singleton, set Kind.Factory,
 * create a BeanDefinition keyed by the view model's class, attach the definition and kind, declare
 * it on the module, then mark it as a view model. No dependency is resolved here. Each Def's
 * invoke reaches into the scope only when Koin builds that view model.
 */
package com.jallero.di;

import com.jallero.ui.account.forgot.PasswordUpdateViewModel;
import com.jallero.ui.account.login.LoginViewModel;
import com.jallero.ui.account.register.RegisterViewModel;
import com.jallero.ui.annoument.AnnouncementListViewModel;
import com.jallero.ui.approve.ApprovesViewModel;
import com.ralmetro.ui.approve.review.LeaveReviewViewModel;
import com.jallero.ui.attendance.AttendanceViewModel;
import com.jallero.ui.attendance.location.AddAttendanceViewModel;
import com.jallero.ui.attendance.record.AttendanceRecordViewModel;
import com.jallero.ui.attendance.record.detail.AttendanceRecordDetailViewModel;
import com.jallero.ui.attendance.settings.location.AttendanceSettingsLocationViewModel;
import com.jallero.ui.attendance.settings.location.AttendanceSettingsLocationListViewModel;
import com.jallero.ui.attendance.settings.location.search.LocationSearchViewModel;
import com.jallero.ui.attendance.settings.time.AttendanceSettingsTimeViewModel;
import com.jallero.ui.craft.CraftViewModel;
import com.jallero.ui.image.picker.CategoryViewModel;
import com.jallero.ui.invite.InviteViewModel;
import com.jallero.ui.leave.LeaveViewModel;
import com.jallero.ui.leave.record.LeaveRecordViewModel;
import com.jallero.ui.log.LogViewModel;
import com.jallero.ui.log.creator.LogCreatorViewModel;
import com.jallero.ui.log.detail.LogDetailViewModel;
import com.jallero.ui.log.search.LogSearchViewModel;
import com.app.ui.main.MainViewModel;
import com.jallero.ui.main.bench.HomeViewModel;
import com.jallero.ui.main.task.adapter.TaskFilterViewModel;
import com.jallero.ui.main.schedule.TaskListViewModel;
import com.jallero.ui.main.overview.OverviewViewModel;
import com.jallero.ui.task.schedule.ScheduleViewModel;
import com.jallero.ui.task.temporary.creator.TaskCreatorViewModel;
import com.jallero.ui.task.temporary.creator.picker.ExecutorSelectionViewModel;
import com.jallero.ui.task.temporary.deal.TempDealViewModel;
import com.jallero.ui.task.temporary.history.HistoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

/**
 * Uses the raw Lambda and Function1 types, so invoke takes Object and returns Object, and the
 * argument's Module type is checked only by the cast inside invoke. Arity 1 is set in the
 * constructor.
 */
final class ModuleDefinitions extends Lambda implements Function1 {
   /**
    * Single instance, built in the static block. AppModules passes it to ModuleKt.module when its
    * own class loads.
    */
   public static final ModuleDefinitions INSTANCE;

   // Each block registers one view model as a factory definition of the module.
   public final void configure(Module $receiver) {
      // Throws if no module is supplied, before any definition is created.
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      // This one null is reused as every qualifier in the method, so each of the 33 blocks
      // registers an unnamed definition identified only by its class literal. Each class literal
      // appears in exactly one block, so no two definitions here share a key.
      Qualifier qualifier = (Qualifier)null;
      // Every block reassigns definition, kind and beanDefinition. Reassigning a local does not
      // touch the objects already passed to declareDefinition, so earlier registrations keep their
      // own lambda and kind.
      Function2 definition = (Function2)LoginViewModelDef.INSTANCE;
      // Factory kind means Koin does not keep one shared instance and runs the definition whenever
      // it is asked to create one. Every Def's invoke also builds its result with new.
      Kind kind = Kind.Factory;
      // Both leading arguments are the shared null, and the third is the Kotlin class used as the
      // lookup key. A request for LoginViewModel therefore finds this block and runs
      // LoginViewModelDef.invoke.
      BeanDefinition beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LoginViewModel.class));
      // The cast is only to the raw Function2 type. Nothing here checks that the lambda's result
      // matches the key, so each block's pairing of Def and class literal has to be kept by hand.
      beanDefinition.setDefinition((Function2)definition);
      // Setting the kind on the definition itself is what makes it a factory. The local kind only
      // carries Kind.Factory to this call.
      beanDefinition.setKind(kind);
      // setDefinition and setKind run before this call, so the definition is complete when the
      // module receives it. A new Options with both flags false is built for each declaration.
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      // Marks the definition just declared as a view model, using Koin's AndroidX view-model
      // extension. Every block ends with this same call.
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // The second block takes the same steps for RegisterViewModel. The blocks that follow differ
      // only in the Def singleton and the class literal.
      definition = (Function2)RegisterViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(RegisterViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // InviteViewModelDef, like the Login and Register defs, resolves UserRepository. Registering
      // them here does not create it.
      definition = (Function2)InviteViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(InviteViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // MainViewModelDef is the fourth definition. Like the others it is a singleton lambda, so
      // registering it allocates no view model.
      definition = (Function2)MainViewModelDef.INSTANCE;
      kind = Kind.Factory;
      // The key is MainViewModel, and MainViewModelDef returns a MainViewModel, so the key and the
      // lambda's return type agree.
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(MainViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // OverviewViewModelDef resolves two repositories when it runs, and registration here needs
      // neither of them to exist yet.
      definition = (Function2)OverviewViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(OverviewViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // TaskFilterViewModel, TaskListViewModel and OverviewViewModel each get their own factory,
      // even though all three Defs resolve the same two repositories.
      definition = (Function2)TaskFilterViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(TaskFilterViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      definition = (Function2)TaskListViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(TaskListViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // Worked case: asking Koin for HomeViewModel matches the HomeViewModel.class key below and
      // runs HomeViewModelDef.invoke with the requesting scope. That invoke resolves four
      // dependencies before returning a new HomeViewModel.
      definition = (Function2)HomeViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // Several attendance view models follow. Each Def resolves AttendanceRepository separately
      // when its view model is requested.
      definition = (Function2)AttendanceViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AttendanceViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      definition = (Function2)AddAttendanceViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AddAttendanceViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // Registers AttendanceSettingsLocationListViewModel through the INSTANCE of
      // AttendanceSettingsLocationListViewModelDef, with the same steps as the other blocks.
      definition = (Function2)AttendanceSettingsLocationListViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AttendanceSettingsLocationListViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      definition = (Function2)AttendanceSettingsLocationViewModelDef.INSTANCE;
      kind = Kind.Factory;
      // The key is AttendanceSettingsLocationViewModel, built by AttendanceSettingsLocationViewModelDef.
      // AddAttendanceViewModelDef builds AddAttendanceViewModel two blocks above. Pair
      // lambdas by the class literal, not by the lambda's name.
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AttendanceSettingsLocationViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // The Def's name and the key differ here: AttendanceSettingsSearchViewModelDef builds
      // LocationSearchViewModel, and that is the class used as the key below.
      definition = (Function2)AttendanceSettingsSearchViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LocationSearchViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // AttendanceSettingsTimeViewModelDef builds AttendanceSettingsTimeViewModel, matching the
      // key.
      definition = (Function2)AttendanceSettingsTimeViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AttendanceSettingsTimeViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // AttendanceRecordViewModelDef also resolves AppPreferences, so that binding must be loaded
      // by the time this view model is requested, not at registration.
      definition = (Function2)AttendanceRecordViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AttendanceRecordViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      definition = (Function2)AttendanceRecordDetailViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AttendanceRecordDetailViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // LogViewModel and its three siblings below all depend on LogSource, and LogViewModel also
      // needs AppPreferences.
      definition = (Function2)LogViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LogViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      definition = (Function2)LogSearchViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LogSearchViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      definition = (Function2)LogCreatorViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LogCreatorViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      definition = (Function2)LogDetailViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LogDetailViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // LeaveViewModel, LeaveRecordViewModel, LeaveReviewViewModel and ApprovesViewModel all draw
      // on LeaveRepository.
      definition = (Function2)LeaveViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LeaveViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      definition = (Function2)LeaveRecordViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LeaveRecordViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // ApproveReviewViewModelDef builds LeaveReviewViewModel, so that class, not one named after
      // approval review, is the key.
      definition = (Function2)ApproveReviewViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LeaveReviewViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // ForgotViewModelDef returns PasswordUpdateViewModel, which is the key registered below.
      definition = (Function2)ForgotViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(PasswordUpdateViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // TempTaskCreatorViewModelDef pairs with TaskCreatorViewModel.class as its key.
      definition = (Function2)TempTaskCreatorViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(TaskCreatorViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // ExecutorSelectionViewModelDef keeps its name and key aligned, since it builds
      // ExecutorSelectionViewModel.
      definition = (Function2)ExecutorSelectionViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ExecutorSelectionViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // TempTaskHistoryViewModelDef builds HistoryViewModel, which is the key used below.
      definition = (Function2)TempTaskHistoryViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(HistoryViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // ApproveViewModelDef builds ApprovesViewModel, whose plural name is used as the key.
      definition = (Function2)ApproveViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ApprovesViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // TempTaskDealViewModelDef pairs with TempDealViewModel.class.
      definition = (Function2)TempTaskDealViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(TempDealViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // ImagePickerViewModelDef builds CategoryViewModel, so that class is the key.
      definition = (Function2)ImagePickerViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(CategoryViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // AnnouncementViewModelDef builds AnnouncementListViewModel, the key below.
      definition = (Function2)AnnouncementViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AnnouncementListViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // ScheduleViewModelDef needs TaskRepository and LaborTeamSource when it resolves, and
      // neither is looked up during registration.
      definition = (Function2)ScheduleViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ScheduleViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
      // This is the last registration. Block order does not affect lookup, which goes by class.
      // Dependencies such as AttendanceRepository are resolved only when a factory runs, so they can come
      // from another module that is loaded alongside this one.
      definition = (Function2)CraftViewModelDef.INSTANCE;
      kind = Kind.Factory;
      beanDefinition = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(CraftViewModel.class));
      beanDefinition.setDefinition((Function2)definition);
      beanDefinition.setKind(kind);
      $receiver.declareDefinition(beanDefinition, new Options(false, false));
      // After this call configure returns, and the module holds one factory definition per block.
      org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(beanDefinition);
   }

   /**
    * Entry point used by ModuleKt.module. The raw Object argument is cast to Module, so any other
    * type throws ClassCastException.
    */
   @Override
   public Object invoke(Object module) {
      this.configure((Module)module);
      // Returns Unit because the Kotlin function type expects a value, and the result carries no
      // information.
      return Unit.INSTANCE;
   }

   static {
      // Built once when the class initializes. Every use of INSTANCE, including the one in
      // AppModules, sees this object.
      ModuleDefinitions instance = new ModuleDefinitions();
      INSTANCE = instance;
   }

   ModuleDefinitions() {
      // Arity 1, because invoke takes the module as its only argument.
      super(1);
   }
}
