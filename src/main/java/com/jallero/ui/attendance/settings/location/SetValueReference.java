/*
 * Binds one MutableLiveData as a Kotlin one-argument function, so each Result of
 * AttendancePosition passed to it, for example by an Rx subscriber, becomes that LiveData's new
 * value.
 */
package com.jallero.ui.attendance.settings.location;

import androidx.lifecycle.MutableLiveData;

import com.app.new_.AttendancePosition;
import com.jallero.repository.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Bound reference to MutableLiveData::setValue
final class SetValueReference extends FunctionReference implements Function1 {
    SetValueReference(MutableLiveData liveData) {
        // The LiveData is kept as the bound receiver, which invokeSetValue reads back through the
        // receiver field.
        super(1, liveData);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Result argument fails this cast; the AttendancePosition element type is erased and
        // not checked at runtime.
        invokeSetValue((Result<AttendancePosition>) ((Result) o));
        return Unit.INSTANCE;
    }

    /**
     * MutableLiveData.setValue must run on the main thread, so callers have to invoke this there.
     */
    public final void invokeSetValue(Result<AttendancePosition> result) {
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
