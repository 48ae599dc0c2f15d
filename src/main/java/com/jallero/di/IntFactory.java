package com.jallero.di;

import com.jallero.repository.impl.ImageFolderLoaderImpl;

import if_.new_.if_.else_;
import if_.new_.if_.goto_;

/**
 * Builds ImageFolderLoaderImpl from only the value do__5 derives from scope. params is checked but
 * never read.
 */
final class IntFactory extends goto_ implements if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, ImageFolderLoaderImpl> {
   public static final IntFactory INSTANCE = new IntFactory();

   IntFactory() {
      super(2);
   }

   @Override
   public final ImageFolderLoaderImpl do__7(org.koin.if_.else_.do__2 scope, org.koin.if_.byte_.do__2 params) {
      else_.if__4(scope, "$receiver");
      else_.if__4(params, "it");
      return new ImageFolderLoaderImpl(org.koin.do_.if_.if_.if__2.do__5(scope));
   }
}
