/*
 * Lets Timber.e be passed where a one-argument Kotlin function taking a Throwable is expected.
 * invoke casts its argument, logs it and returns Unit. A single static instance is shared.
 * getOwner, getName and getSignature report Timber.e as the referenced function for Kotlin
 * reflection.
 */
package com.jallero.ui.task.temporary.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

final class ThrowableLogger extends FunctionReference implements Function1 {
	public static final ThrowableLogger instance = new ThrowableLogger();

	@NotNull
	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(Timber.class);
	}

	@Override
	public Object invoke(Object p1) {
		this.logError((Throwable) p1);
		return Unit.INSTANCE;
	}

	public final void logError(Throwable p1) {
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

	ThrowableLogger() {
		super(1);
	}
}
