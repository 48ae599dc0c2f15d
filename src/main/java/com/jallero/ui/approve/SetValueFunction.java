/*
 * A bound function reference to MutableLiveData.setValue, used to publish each load result into
 * the view model's state. The constructor binds the target live data as the receiver. invoke casts
 * its argument to Result and passes it to invokeSetValue, and the other overrides report the
 * target's owner, name and signature.
 */
package com.jallero.ui.approve;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;
import com.app.new_.Leave;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.List;

// Function reference to MutableLiveData.setValue on the bound live data.
final class SetValueFunction extends FunctionReference implements Function1 {
    SetValueFunction(MutableLiveData liveData) {
        super(1, liveData);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    /**
     * An argument that is not a Result fails the cast with ClassCastException before setValue is
     * reached.
     */
    @Override
    public Object invoke(Object obj) {
        invokeSetValue((Result) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final String getSignature() {
        return "setValue(Ljava/lang/Object;)V";
    }

    @Override
    public final String getName() {
        return "setValue";
    }

    /**
     * Calls setValue on the receiver passed to the constructor, with the Result unchanged.
     */
    public final void invokeSetValue(Result<? extends List<Leave>> result) {
        ((MutableLiveData) this.receiver).setValue(result);
    }
}
