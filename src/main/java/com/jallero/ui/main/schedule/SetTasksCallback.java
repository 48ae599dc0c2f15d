/*
 * Binds a MutableLiveData as the receiver and exposes its setValue as a Kotlin Function1.
 * TaskListViewModel.loadAudio builds one on audioUrl, so each Result<String> its stream emits
 * replaces that value.
 */
package com.jallero.ui.main.schedule;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to MutableLiveData.setValue for the audio result.
final class SetTasksCallback extends FunctionReference
        implements Function1 {
    @Override
    public final KDeclarationContainer
            getOwner() {
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    @Override
    public Object
            invoke(Object p1) {
        // The cast to Result comes before forwarding, so a value of any other type throws
        // ClassCastException. Unit is returned because Function1 must return a value.
        this.setValue((Result) p1);
        return Unit.INSTANCE;
    }

    public final void
            setValue(Result<String> p1) {
        ((MutableLiveData) this.receiver).setValue(p1);
    }

    @Override
    public final String
            getSignature() {
        return "setValue(Ljava/lang/Object;)V";
    }

    @Override
    public final String
            getName() {
        return "setValue";
    }

    SetTasksCallback(MutableLiveData
            receiver) {
        // Arity 1 with the LiveData bound as receiver; setValue reads it back from the inherited
        // receiver field.
        super(1, (Object) receiver);
    }
}
