/*
 * Lets a Throwable from an RxJava stream be logged where a one-argument Kotlin function is
 * expected. invoke casts its argument, passes it to Timber.e and returns Unit. getOwner, getName
 * and getSignature describe Timber.e as the referenced function for Kotlin reflection. One static
 * instance is shared.
 */
package com.jallero.ui.task.temporary.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

final class ErrorReporter extends FunctionReference implements Function1 {
	public static final ErrorReporter instance = new ErrorReporter();

	@NotNull
	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(Timber.class);
	}

	@Override
	public Object invoke(Object p1) {
		this.reportError((Throwable) p1);
		return Unit.INSTANCE;
	}

	public final void reportError(Throwable p1) {
		Timber.e(p1);
	}

	@NotNull
	@Override
	public final String getSignature() {
		return "e(Ljava/lang/Throwable;)V";
	}

	@NotNull
	@Override
	public final String getName() {
		return "e";
	}

	ErrorReporter() {
		super(1);
	}
}
