/*
 * Function object standing for taskList's setValue. Each list from OverviewViewModel's combined
 * stream reaches invoke and is set on the MutableLiveData held as receiver.
 */
package com.jallero.ui.main.overview;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.List;

final class TaskListSetter extends FunctionReference implements Function1 {
    TaskListSetter(MutableLiveData liveData) {
        // Arity 1, with the LiveData bound as receiver.
        super(1, liveData);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    @Override
    public Object invoke(Object value) {
        this.postTasks((List) value);
        return Unit.INSTANCE;
    }

    /**
     * MutableLiveData.setValue must be called on the main thread.
     */
    public final void postTasks(List p1) {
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
