/*
 * Kotlin function reference to MutableLiveData.setValue, with a LiveData bound as receiver, so
 * each tip list passed to invoke becomes that LiveData's value. The location search view model
 * gives it to the Rx subscription as the success callback.
 */
package com.jallero.ui.attendance.settings.location.search;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.help.Tip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.List;

final class SearchTipsSetValueFunction extends FunctionReference implements Function1 {
    SearchTipsSetValueFunction(MutableLiveData liveData) {
        super(1, liveData);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    @Override
    public Object invoke(Object value) {
        this.setTips((List) value);
        return Unit.INSTANCE;
    }

    /**
     * The receiver is the LiveData passed to the constructor, cast back from the base class field;
     * setValue must run on the main thread.
     */
    public final void setTips(List<? extends Tip> tips) {
        ((MutableLiveData) this.receiver).setValue(tips);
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
