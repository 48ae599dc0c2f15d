/*
 * Turns MutableLiveData.setValue into a one-argument function bound to the LiveData given at
 * construction; it is used to post history list results. invoke casts its argument to Result,
 * calls setValue and returns Unit. LiveData allows setValue only on the main thread, so the stream
 * feeding this must deliver there. Owner, name and signature describe setValue for reflection.
 */
package com.jallero.ui.task.temporary.history;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

import java.util.List;

final class SetValueListConsumer extends FunctionReference implements Function1 {
	@NotNull
	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
	}

	@Override
	public Object invoke(Object p1) {
		this.forwardValueList((Result) p1);
		return Unit.INSTANCE;
	}

	public final void forwardValueList(Result<? extends List<? extends HistoryItem>> p1) {
		((MutableLiveData) this.receiver).setValue(p1);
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

	SetValueListConsumer(MutableLiveData liveData) {
		super(1, liveData);
	}
}
