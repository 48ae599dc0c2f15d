/*
 * Bound function reference to MutableLiveData.setValue, with the LiveData passed to the
 * constructor as receiver. invoke casts its argument to Result, stores it as the LiveData's value
 * and returns Unit. InviteViewModel creates one per handleInvite call to publish each emitted
 * result.
 */
package com.jallero.ui.invite;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final /* synthetic */ class SetValueFunction extends FunctionReference implements Function1 {
    SetValueFunction(MutableLiveData liveData) {
        // Arity 1, with liveData kept as the bound receiver that setResult reads.
        super(1, liveData);
    }

    @Override
    public final String getName() {
        return "setValue";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    @Override
    public final String getSignature() {
        return "setValue(Ljava/lang/Object;)V";
    }

    @Override
    public Object invoke(Object obj) {
        setResult((Result) obj);
        return Unit.INSTANCE;
    }

    /**
     * Setting the value notifies active observers, such as the dialog's result observer.
     */
    public final void setResult(Result<String> result) {
        ((MutableLiveData) this.receiver).setValue(result);
    }
}
