/*
 * Kotlin function reference bound to one MutableLiveData. Invoking it casts the argument to
 * Result, stores it as that live data's value and returns Unit, which lets a CallbackObserver push
 * leave-detail states from an Rx stream into the view model. The owner, name and signature
 * overrides describe the referenced setValue method.
 */
package com.ralmetro.ui.approve.review;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;
import com.app.new_.LeaveDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class DetailSetter extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object value) {
        this.setValue((Result)value);
        return Unit.INSTANCE;
    }

    DetailSetter(MutableLiveData liveData) {
        super(1, liveData);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    /**
     * LiveData.setValue must be called on the main thread, so the stream feeding this must deliver
     * there.
     */
    public final void setValue(Result<LeaveDetail> value) {
        ((MutableLiveData)this.receiver).setValue(value);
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
