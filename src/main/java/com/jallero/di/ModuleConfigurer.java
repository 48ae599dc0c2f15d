package com.jallero.di;

import com.jallero.byte_.repository.AnnouncementRepository;
import com.jallero.repository.AttendanceRepository;
import com.jallero.byte_.repository.FileCacheRepository;
import com.jallero.repository.HolidayRepository;
import com.jallero.byte_.repository.ImageFolderLoader;
import com.jallero.repository.LaborTeamRepository;
import com.jallero.byte_.repository.LogRepository;
import com.jallero.byte_.repository.PoiSearchRepository;
import com.jallero.byte_.repository.TaskRepository;
import com.jallero.byte_.repository.UserRepository;

import if_.catch_;
import if_.new_.if_.class_;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

import org.koin.if_.if_.new__2;

/**
 * Stateless singleton. All its work happens in configure, which is reached through do__7.
 */
final class ModuleConfigurer extends goto_ implements if_.new_.do_.if__2 {
   public static final ModuleConfigurer INSTANCE = new ModuleConfigurer();

   ModuleConfigurer() {
      // The 1 matches the single argument do__7 accepts.
      super(1);
   }

   /**
    * Anything passed in other than a do__2 throws ClassCastException. The result is always
    * catch_.do__5, whatever configure registered.
    */
   @Override
   public Object do__7(Object module) {
      this.configure((org.koin.if_.try_.do__2)module);
      return catch_.do__5;
   }

   // Binds every repository as a single instance with default options.
   public final void configure(org.koin.if_.try_.do__2 module) {
      else_.if__4(module, "$receiver");
      // Each of the ten blocks below runs the same steps in order: pick the factory, create a
      // definition keyed by the repository interface, attach the factory and kind Single, then
      // pass it to module.do__6.
      if_.new_.do_.for__2 factory = (if_.new_.do_.for__2)ServiceBundleFactory.INSTANCE;
      // Null goes in as both leading arguments of every definition below, so no qualifier tells
      // any of the ten apart.
      org.koin.if_.case_.do__2 qualifier = (org.koin.if_.case_.do__2)null;
      org.koin.if_.if_.for__2 definitions = org.koin.if_.if_.for__2.do__5;
      org.koin.if_.if_.int__2 kind = org.koin.if_.if_.int__2.Single;
      // The key is the interface, while the factory returns UserRepositoryImpl, so lookups name
      // UserRepository, not the Impl.
      org.koin.if_.if_.do__2 beanDefinition = new org.koin.if_.if_.do__2(qualifier, qualifier, class_.do__6(UserRepository.class));
      beanDefinition.do__7(factory);
      beanDefinition.do__8(kind);
      // Each registration gets its own new__2(false, false). No options object is shared between
      // definitions.
      module.do__6(beanDefinition, new new__2(false, false));
      // beanDefinition and otherBeanDefinition are reused in turn. Each is reassigned to a fresh
      // definition before use, so earlier registrations are left untouched.
      factory = (if_.new_.do_.for__2)ContextBundleFactory.INSTANCE;
      definitions = org.koin.if_.if_.for__2.do__5;
      kind = org.koin.if_.if_.int__2.Single;
      org.koin.if_.if_.do__2 otherBeanDefinition = new org.koin.if_.if_.do__2(qualifier, qualifier, class_.do__6(AttendanceRepository.class));
      otherBeanDefinition.do__7(factory);
      otherBeanDefinition.do__8(kind);
      module.do__6(otherBeanDefinition, new new__2(false, false));
      factory = (if_.new_.do_.for__2)ContextFactory.INSTANCE;
      definitions = org.koin.if_.if_.for__2.do__5;
      kind = org.koin.if_.if_.int__2.Single;
      beanDefinition = new org.koin.if_.if_.do__2(qualifier, qualifier, class_.do__6(LogRepository.class));
      beanDefinition.do__7(factory);
      beanDefinition.do__8(kind);
      module.do__6(beanDefinition, new new__2(false, false));
      // Factory class names do not follow what they build: PairFactory builds
      // HolidayRepositoryImpl, ByteFactory builds PoiSearchRepositoryImpl, and IntFactory builds
      // ImageFolderLoaderImpl.
      factory = (if_.new_.do_.for__2)PairFactory.INSTANCE;
      definitions = org.koin.if_.if_.for__2.do__5;
      kind = org.koin.if_.if_.int__2.Single;
      otherBeanDefinition = new org.koin.if_.if_.do__2(qualifier, qualifier, class_.do__6(HolidayRepository.class));
      otherBeanDefinition.do__7(factory);
      otherBeanDefinition.do__8(kind);
      module.do__6(otherBeanDefinition, new new__2(false, false));
      factory = (if_.new_.do_.for__2)ContextPairFactory.INSTANCE;
      definitions = org.koin.if_.if_.for__2.do__5;
      kind = org.koin.if_.if_.int__2.Single;
      beanDefinition = new org.koin.if_.if_.do__2(qualifier, qualifier, class_.do__6(TaskRepository.class));
      beanDefinition.do__7(factory);
      beanDefinition.do__8(kind);
      module.do__6(beanDefinition, new new__2(false, false));
      factory = (if_.new_.do_.for__2)TripleFactory.INSTANCE;
      definitions = org.koin.if_.if_.for__2.do__5;
      kind = org.koin.if_.if_.int__2.Single;
      otherBeanDefinition = new org.koin.if_.if_.do__2(qualifier, qualifier, class_.do__6(AnnouncementRepository.class));
      otherBeanDefinition.do__7(factory);
      otherBeanDefinition.do__8(kind);
      module.do__6(otherBeanDefinition, new new__2(false, false));
      // ByteFactory and IntFactory take nothing from scope except the value do__5 derives from it.
      factory = (if_.new_.do_.for__2)ByteFactory.INSTANCE;
      definitions = org.koin.if_.if_.for__2.do__5;
      kind = org.koin.if_.if_.int__2.Single;
      otherBeanDefinition = new org.koin.if_.if_.do__2(qualifier, qualifier, class_.do__6(PoiSearchRepository.class));
      otherBeanDefinition.do__7(factory);
      otherBeanDefinition.do__8(kind);
      module.do__6(otherBeanDefinition, new new__2(false, false));
      factory = (if_.new_.do_.for__2)ContextWhileFactory.INSTANCE;
      definitions = org.koin.if_.if_.for__2.do__5;
      kind = org.koin.if_.if_.int__2.Single;
      otherBeanDefinition = new org.koin.if_.if_.do__2(qualifier, qualifier, class_.do__6(FileCacheRepository.class));
      otherBeanDefinition.do__7(factory);
      otherBeanDefinition.do__8(kind);
      module.do__6(otherBeanDefinition, new new__2(false, false));
      factory = (if_.new_.do_.for__2)IntFactory.INSTANCE;
      definitions = org.koin.if_.if_.for__2.do__5;
      kind = org.koin.if_.if_.int__2.Single;
      beanDefinition = new org.koin.if_.if_.do__2(qualifier, qualifier, class_.do__6(ImageFolderLoader.class));
      beanDefinition.do__7(factory);
      beanDefinition.do__8(kind);
      module.do__6(beanDefinition, new new__2(false, false));
      factory = (if_.new_.do_.for__2)SingleFactory.INSTANCE;
      definitions = org.koin.if_.if_.for__2.do__5;
      kind = org.koin.if_.if_.int__2.Single;
      otherBeanDefinition = new org.koin.if_.if_.do__2(qualifier, qualifier, class_.do__6(LaborTeamRepository.class));
      otherBeanDefinition.do__7(factory);
      otherBeanDefinition.do__8(kind);
      module.do__6(otherBeanDefinition, new new__2(false, false));
   }
}
