/*
 * Function object that forwards one value to a MutableLiveData's setValue, standing for the
 * reference liveData::setValue. The LiveData given to the constructor is the receiver written on
 * each invoke, while getName, getSignature and getOwner describe setValue for Kotlin reflection.
 */
package com.jallero.ui.log.creator;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;
import com.app.new_.Log2;
import com.app.new_.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ValueSetter extends FunctionReference implements Function1 {
    ValueSetter(MutableLiveData liveData) {
        // Arity 1, with the LiveData as bound receiver, read back as receiver in invoke.
        super(1, liveData);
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
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((Result<Response<Log2>>) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Result<Response<Log2>> p1) {
        ((MutableLiveData) this.receiver).setValue(p1);
    }
}
