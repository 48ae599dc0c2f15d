/*
 * Fills a Koin module with ten single-instance repository bindings. Each binding is keyed by an
 * interface from com.jallero.repository and built by a factory's shared INSTANCE. AppModule hands
 * INSTANCE to Koin's module builder, which calls invoke with the new module, and invoke casts it
 * and forwards to configure. configure only records definitions: no factory runs here, so
 * dependencies are resolved later, when Koin first asks for a binding.
 */
package com.jallero.di;

import com.jallero.repository.AnnouncementSource;
import com.jallero.repository.AttendanceRepository;
import com.jallero.repository.AudioRepository;
import com.jallero.repository.LeaveRepository;
import com.jallero.repository.ImageCategorySource;
import com.jallero.repository.LaborTeamSource;
import com.jallero.repository.LogSource;
import com.jallero.repository.PlaceSearchApi;
import com.jallero.repository.TaskRepository;
import com.jallero.repository.UserRepository;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.definition.Options;

/**
 * Stateless singleton. All its work happens in configure, which is reached through invoke.
 */
final class ModuleConfigurer extends Lambda implements kotlin.jvm.functions.Function1 {
   /**
    * This is the instance AppModule passes to Koin. The class has no fields, so one instance
    * serves every call.
    */
   public static final ModuleConfigurer INSTANCE = new ModuleConfigurer();

   ModuleConfigurer() {
      // The 1 matches the single argument invoke accepts.
      super(1);
   }

   /**
    * Anything passed in other than a Module throws ClassCastException. The result is always
    * Unit.INSTANCE, whatever configure registered.
    */
   @Override
   public Object invoke(Object module) {
      this.configure((org.koin.core.module.Module)module);
      return Unit.INSTANCE;
   }

   // Binds every repository as a single instance with default options.
   public final void configure(org.koin.core.module.Module module) {
      // A null module fails here, before anything is declared, so nothing is left half-registered.
      Intrinsics.checkParameterIsNotNull(module, "$receiver");
      // Each of the ten blocks below runs the same steps in order: pick the factory, create a
      // definition keyed by the repository interface, attach the factory and kind Single, then
      // pass it to module.declareDefinition.
      kotlin.jvm.functions.Function2 factory = (kotlin.jvm.functions.Function2)UserRepositoryFactory.INSTANCE;
      // This one null fills both qualifier arguments of every BeanDefinition below. Each binding
      // is therefore unnamed and keyed only by its interface class, so two bindings for one
      // interface would collide.
      org.koin.core.qualifier.Qualifier qualifier = (org.koin.core.qualifier.Qualifier)null;
      org.koin.core.definition.DefinitionFactory definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
      // With Kind.Single, Koin keeps the first instance the factory returns and hands it to every
      // later request for that key.
      org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Single;
      org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(UserRepository.class));
      // This only stores the factory and does not call it, so configuring resolves no
      // dependencies.
      beanDefinition.setDefinition(factory);
      beanDefinition.setKind(kind);
      // Each registration gets its own Options(false, false). No options object is shared between
      // definitions.
      module.declareDefinition(beanDefinition, new Options(false, false));
      // The same local variables are reused from here on. Each block still creates a fresh
      // BeanDefinition, so a definition already declared is never changed by a later block.
      factory = (kotlin.jvm.functions.Function2)AttendanceRepositoryFactory.INSTANCE;
      definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
      kind = org.koin.core.definition.Kind.Single;
      // AttendanceRepositoryFactory needs ApiService, AppPreferences and AppDatabaseHolder. None
      // of these is bound in this module, so they must come from another loaded module.
      org.koin.core.definition.BeanDefinition otherBeanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AttendanceRepository.class));
      otherBeanDefinition.setDefinition(factory);
      otherBeanDefinition.setKind(kind);
      module.declareDefinition(otherBeanDefinition, new Options(false, false));
      factory = (kotlin.jvm.functions.Function2)LogRepositoryFactory.INSTANCE;
      definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
      kind = org.koin.core.definition.Kind.Single;
      // Callers must request LogSource. The key is the interface, not the factory's product class.
      beanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LogSource.class));
      beanDefinition.setDefinition(factory);
      beanDefinition.setKind(kind);
      module.declareDefinition(beanDefinition, new Options(false, false));
      // Factory class names do not follow what they build: LeaveRepositoryFactory builds
      // HolidayRepositoryImpl, PoiSearchRepositoryFactory builds PoiSearchRepositoryImpl, and ImageCategorySourceFactory builds
      // ImageFolderLoaderImpl.
      factory = (kotlin.jvm.functions.Function2)LeaveRepositoryFactory.INSTANCE;
      definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
      kind = org.koin.core.definition.Kind.Single;
      // This binding is keyed by LeaveRepository, so a lookup by the class the factory builds does
      // not find it here.
      otherBeanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LeaveRepository.class));
      otherBeanDefinition.setDefinition(factory);
      otherBeanDefinition.setKind(kind);
      module.declareDefinition(otherBeanDefinition, new Options(false, false));
      factory = (kotlin.jvm.functions.Function2)TaskRepositoryFactory.INSTANCE;
      definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
      kind = org.koin.core.definition.Kind.Single;
      // TaskRepository is bound the same way, with no qualifier and as a Single.
      beanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(TaskRepository.class));
      beanDefinition.setDefinition(factory);
      beanDefinition.setKind(kind);
      module.declareDefinition(beanDefinition, new Options(false, false));
      factory = (kotlin.jvm.functions.Function2)AnnouncementRepositoryFactory.INSTANCE;
      definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
      kind = org.koin.core.definition.Kind.Single;
      // AnnouncementRepositoryFactory's product is served under the AnnouncementSource key.
      otherBeanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AnnouncementSource.class));
      otherBeanDefinition.setDefinition(factory);
      otherBeanDefinition.setKind(kind);
      module.declareDefinition(otherBeanDefinition, new Options(false, false));
      // PoiSearchRepositoryFactory and ImageCategorySourceFactory take nothing from scope except the value androidContext derives from it.
      factory = (kotlin.jvm.functions.Function2)PoiSearchRepositoryFactory.INSTANCE;
      definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
      kind = org.koin.core.definition.Kind.Single;
      // Lookups go through PlaceSearchApi, even though the factory's name says PoiSearch.
      otherBeanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(PlaceSearchApi.class));
      otherBeanDefinition.setDefinition(factory);
      otherBeanDefinition.setKind(kind);
      module.declareDefinition(otherBeanDefinition, new Options(false, false));
      factory = (kotlin.jvm.functions.Function2)AudioRepositoryFactory.INSTANCE;
      definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
      kind = org.koin.core.definition.Kind.Single;
      // AudioRepositoryFactory requests Context and OkHttpClient by class. Neither is bound in
      // this module, so both need bindings elsewhere before the first AudioRepository request.
      otherBeanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AudioRepository.class));
      otherBeanDefinition.setDefinition(factory);
      otherBeanDefinition.setKind(kind);
      module.declareDefinition(otherBeanDefinition, new Options(false, false));
      factory = (kotlin.jvm.functions.Function2)ImageCategorySourceFactory.INSTANCE;
      definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
      kind = org.koin.core.definition.Kind.Single;
      // ImageCategorySource is resolved through ImageCategorySourceFactory, which uses only the
      // Android context.
      beanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ImageCategorySource.class));
      beanDefinition.setDefinition(factory);
      beanDefinition.setKind(kind);
      module.declareDefinition(beanDefinition, new Options(false, false));
      factory = (kotlin.jvm.functions.Function2)LaborTeamRepositoryFactory.INSTANCE;
      definitions = org.koin.core.definition.DefinitionFactory.INSTANCE;
      kind = org.koin.core.definition.Kind.Single;
      // This is the last binding. A new one needs the whole block again: factory, a fresh
      // BeanDefinition keyed by its interface, Kind.Single and its own Options.
      otherBeanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LaborTeamSource.class));
      otherBeanDefinition.setDefinition(factory);
      otherBeanDefinition.setKind(kind);
      // If this declaration throws, the nine bindings declared before it stay in the module.
      module.declareDefinition(otherBeanDefinition, new Options(false, false));
   }
}
