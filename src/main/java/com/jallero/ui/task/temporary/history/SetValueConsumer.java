/*
 * Turns SingleLiveEvent.setValue into a one-argument function so results of an RxJava stream can
 * be set on one event. The constructor stores the event as the bound receiver. invoke casts its
 * argument to Result, forwards it and returns Unit. getOwner, getName and getSignature describe
 * setValue for Kotlin reflection.
 */
package com.jallero.ui.task.temporary.history;

import com.jallero.image_case.livedata.SingleLiveEvent;
import com.jallero.repository.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

final class SetValueConsumer extends FunctionReference implements Function1 {
	@NotNull
	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(SingleLiveEvent.class);
	}

	@Override
	public Object invoke(Object p1) {
		this.forwardValue((Result) p1);
		return Unit.INSTANCE;
	}

	public final void forwardValue(Result<String> p1) {
		((SingleLiveEvent) this.receiver).setValue(p1);
	}

	@NotNull
	@Override
	public final String getSignature() {
		return "setValue(Ljava/lang/Object;)V";
	}

	@NotNull
	@Override
	public final String getName() {
		return "setValue";
	}

	SetValueConsumer(SingleLiveEvent liveEvent) {
		super(1, liveEvent);
	}
}
