/*
 * Binds a SingleLiveEvent as the receiver and exposes its setValue as a Kotlin Function1.
 * TaskFilterViewModel.loadAudio uses it to write each emitted Result<String> into audio.
 */
package com.jallero.ui.main.task.adapter;

import com.jallero.repository.Result;
import com.jallero.image_case.livedata.SingleLiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to SingleLiveEvent.setValue on a bound receiver.
final class SetValueReference extends FunctionReference
        implements Function1 {
    @Override
    public final KDeclarationContainer
            getOwner() {
        return Reflection.getOrCreateKotlinClass(SingleLiveEvent.class);
    }

    @Override
    public Object
            invoke(Object p1) {
        // The argument must be a Result or this cast throws ClassCastException; Unit is returned
        // because Function1 requires a value.
        this.setValue((Result) p1);
        return Unit.INSTANCE;
    }

    public final void
            setValue(Result<String> p1) {
        ((SingleLiveEvent) this.receiver).setValue(p1);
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

    SetValueReference(SingleLiveEvent
            receiver) {
        // Arity 1, with the SingleLiveEvent stored as the bound receiver that setValue casts back
        // and writes to.
        super(1, (Object) receiver);
    }
}
