package com.jallero.di;

import android.content.Context;

import com.jallero.repository.impl.FileCacheRepositoryImpl;

import if_.new_.if_.class_;
import if_.new_.if_.else_;
import if_.new_.if_.goto_;

import okhttp3.while_;

/**
 * Builds FileCacheRepositoryImpl from a Context and an okhttp3 while_, both requested from scope
 * by class.
 */
final class ContextWhileFactory extends goto_ implements if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, FileCacheRepositoryImpl> {
   public static final ContextWhileFactory INSTANCE = new ContextWhileFactory();

   ContextWhileFactory() {
      super(2);
   }

   @Override
   public final FileCacheRepositoryImpl do__7(org.koin.if_.else_.do__2 scope, org.koin.if_.byte_.do__2 params) {
      else_.if__4(scope, "$receiver");
      else_.if__4(params, "it");
      org.koin.if_.case_.do__2 qualifier = (org.koin.if_.case_.do__2)null;
      if_.new_.do_.do__2 parametersProvider = (if_.new_.do_.do__2)null;
      // Unlike the other factories, this one requests the Context under Context.class rather than
      // deriving it through do__5.
      return new FileCacheRepositoryImpl((Context)scope.do__8(class_.do__6(Context.class), qualifier, parametersProvider), (while_)scope.do__8(class_.do__6(while_.class), qualifier, parametersProvider));
   }
}
