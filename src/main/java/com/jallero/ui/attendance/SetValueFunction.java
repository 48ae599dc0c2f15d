/*
 * Bound Kotlin function that writes each Result it receives into one MutableLiveData;
 * AttendanceViewModel wraps it in a consumer so the rule stream's values reach its rule LiveData.
 */
package com.jallero.ui.attendance;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;
import com.app.new_.AttendanceRule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SetValueFunction extends FunctionReference implements Function1 {
    /**
     * Records arity one and keeps the LiveData as the bound receiver that applyValue writes to.
     */
    SetValueFunction(MutableLiveData receiver) {
        super(1, receiver);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        applyValue((Result) obj);
        return Unit.INSTANCE;
    }

    /**
     * setValue throws when called off the main thread, so values must arrive on it.
     */
    public final void applyValue(Result<AttendanceRule> p0) {
        ((MutableLiveData) receiver).setValue(p0);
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
