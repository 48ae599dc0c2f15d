/*
 * Wraps a bound call to setValue on one MutableLiveData as a Kotlin one-argument function. The
 * live data goes to the FunctionReference constructor as its receiver. invoke casts each argument
 * to Result and stores it in that live data. The name, signature and owner overrides describe that
 * setValue member.
 */
package com.jallero.ui.account.login;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;

import kotlin.Unit;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

// Function reference to MutableLiveData::setValue on the bound live data.
final class LoginViewModel$ResultSetter extends FunctionReference implements Function1 {
    LoginViewModel$ResultSetter(MutableLiveData liveData) {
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
    public Object invoke(Object obj) {
        invoke((Result) obj);
        return Unit.INSTANCE;
    }

    /**
     * An argument that is not a Result fails the cast with ClassCastException; returning Unit from
     * the untyped invoke satisfies FunctionConsumer's non-null check.
     */
    public final void invoke(Result result) {
        ((MutableLiveData) this.receiver).setValue(result);
    }
}
