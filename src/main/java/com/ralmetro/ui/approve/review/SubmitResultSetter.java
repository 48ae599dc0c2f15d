/*
 * Kotlin function reference bound to the view model's submit MediatorLiveData. Invoking it casts
 * the value to Result, sets it on that live data and returns Unit, so CallbackObserver's non-null
 * check passes. The owner, name and signature overrides describe the referenced setValue method.
 */
package com.ralmetro.ui.approve.review;

import androidx.lifecycle.MediatorLiveData;

import com.jallero.repository.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SubmitResultSetter extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object value) {
        this.setValue((Result)value);
        return Unit.INSTANCE;
    }

    SubmitResultSetter(MediatorLiveData liveData) {
        super(1, liveData);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MediatorLiveData.class);
    }

    /**
     * LiveData.setValue must be called on the main thread, so submit emissions must arrive there.
     */
    public final void setValue(Result<? extends Object> value) {
        ((MediatorLiveData)this.receiver).setValue(value);
    }

    @Override
    public final String getSignature() {
        return "setValue(Ljava/lang/Object;)V";
    }

    @Override
    public final String getName() {
        return "setValue";
    }
}
