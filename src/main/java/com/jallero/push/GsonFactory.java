/*
 * Zero-argument function object that builds a default Gson. AppMessageReceiver hands INSTANCE to
 * LazyKt.lazy, so invoke runs on the first getGson call.
 */
package com.jallero.push;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GsonFactory extends Lambda implements Function0 {

  public static final GsonFactory INSTANCE = new GsonFactory();

  GsonFactory() {
    // The 0 passed to super is this function's arity.
    super(0);
  }


  @Override
  public Object invoke() {
    return this.createGson();
  }



  public final Gson createGson() {
    return new Gson();
  }
}
