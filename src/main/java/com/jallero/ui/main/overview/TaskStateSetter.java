/*
 * Function object standing for taskState's setValue. OverviewViewModel.loadTasks passes each
 * Result from its loading stream to invoke, which sets it on the MutableLiveData bound as
 * receiver.
 */
package com.jallero.ui.main.overview;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class TaskStateSetter extends FunctionReference implements Function1 {
    TaskStateSetter(MutableLiveData liveData) {
        // The LiveData is stored as receiver and read back in postTaskState.
        super(1, liveData);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    @Override
    public Object invoke(Object value) {
        // The value is cast to Result before it is set, and Unit is returned because Function1
        // needs a value.
        this.postTaskState((Result) value);
        return Unit.INSTANCE;
    }

    public final void postTaskState(Result p1) {
        ((MutableLiveData) this.receiver).setValue(p1);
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
