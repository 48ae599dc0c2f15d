package com.jallero.di;

import com.jallero.repository.impl.PoiSearchRepositoryImpl;

import if_.new_.if_.else_;
import if_.new_.if_.goto_;

/**
 * Builds PoiSearchRepositoryImpl from only the value do__5 derives from scope. Nothing is
 * requested by class.
 */
final class ByteFactory extends goto_ implements if_.new_.do_.for__2<org.koin.if_.else_.do__2, org.koin.if_.byte_.do__2, PoiSearchRepositoryImpl> {
   public static final ByteFactory INSTANCE = new ByteFactory();

   ByteFactory() {
      super(2);
   }

   @Override
   public final PoiSearchRepositoryImpl do__7(org.koin.if_.else_.do__2 scope, org.koin.if_.byte_.do__2 params) {
      else_.if__4(scope, "$receiver");
      else_.if__4(params, "it");
      return new PoiSearchRepositoryImpl(org.koin.do_.if_.if_.if__2.do__5(scope));
   }
}
