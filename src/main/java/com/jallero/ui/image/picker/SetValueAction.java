/*
 * Wraps setValue of one MutableLiveData as a Kotlin function object, so that an Rx stream can push
 * values into that LiveData through FunctionConsumer. The LiveData passed in becomes the bound
 * receiver, and invoke forwards each value to it.
 */
package com.jallero.ui.image.picker;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;
import com.jallero.new_.model.ImageCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.List;

// Function reference to MutableLiveData::setValue bound to the given live data.
final class SetValueAction extends FunctionReference implements Function1 {
    SetValueAction(MutableLiveData liveData) {
        // Arity is 1, and the LiveData is stored as the bound receiver that setValueInternal reads
        // back.
        super(1, liveData);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    @Override
    public final String getName() {
        return "setValue";
    }

    @Override
    public final String getSignature() {
        return "setValue(Ljava/lang/Object;)V";
    }

    @Override
    public Object invoke(Object value) {
        // A value that is not a Result fails this cast with a ClassCastException.
        this.setValueInternal((Result) value);
        return Unit.INSTANCE;
    }

    public final void setValueInternal(Result<? extends List<ImageCategory>> value) {
        ((MutableLiveData) this.receiver).setValue(value);
    }
}
