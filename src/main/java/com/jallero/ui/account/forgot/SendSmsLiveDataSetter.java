/*
 * Acts as a function reference to setValue, bound to the LiveData passed in, which becomes its
 * receiver. PasswordUpdateViewModel binds it to smsState, so each emitted Result is written there
 * for the screen and for updatePassword.
 */
package com.jallero.ui.account.forgot;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;
import com.app.new_.SmsId;

import kotlin.reflect.KDeclarationContainer;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;

final class SendSmsLiveDataSetter extends FunctionReference implements kotlin.jvm.functions.Function1 {
    SendSmsLiveDataSetter(MutableLiveData liveData) {
        super(1, liveData);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    @Override
    public Object invoke(Object o) {
        setValue((Result) o);
        return Unit.INSTANCE;
    }

    /**
     * LiveData.setValue must be called on the main thread, so the subscription that feeds this
     * must deliver its items there.
     */
    public final void setValue(Result<SmsId> result) {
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
