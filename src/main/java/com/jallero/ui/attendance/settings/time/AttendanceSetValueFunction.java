/*
 * Function reference bound to a MutableLiveData's setValue: each Result passed to invoke becomes
 * that LiveData's value, which the attendance time activity observes. The view model wraps it in
 * ResultConsumer as the success callback of the save stream.
 */
package com.jallero.ui.attendance.settings.time;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class AttendanceSetValueFunction extends FunctionReference implements Function1 {
    AttendanceSetValueFunction(MutableLiveData liveData) {
        super(1, liveData);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    @Override
    public Object invoke(Object value) {
        this.setResult((Result) value);
        return Unit.INSTANCE;
    }

    /**
     * The receiver is the LiveData given to the constructor; setValue has to be called on the main
     * thread.
     */
    public final void setResult(Result<String> result) {
        ((MutableLiveData) this.receiver).setValue(result);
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
