/*
 * Bound Kotlin function that stores each Result of an add request in the MutableLiveData passed to
 * its constructor, which AddAttendanceViewModel sets to addResult.
 */
package com.jallero.ui.attendance.location;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;
import com.app.new_.Attendance;
import com.app.new_.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SetValueFunction extends FunctionReference implements Function1 {
    /**
     * Arity one with the LiveData kept as bound receiver; getOwner, getSignature and getName
     * describe MutableLiveData.setValue to Kotlin reflection.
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
     * setValue throws off the main thread, so values must be delivered there.
     */
    public final void applyValue(Result<Response<Attendance>> p0) {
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
