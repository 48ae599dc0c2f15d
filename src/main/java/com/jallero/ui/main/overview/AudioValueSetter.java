/*
 * Function object standing for audioState's setValue. OverviewViewModel.loadAudio passes each
 * Result from the audio stream to invoke, which sets it on the SingleLiveEvent held as receiver.
 */
package com.jallero.ui.main.overview;

import com.jallero.repository.Result;
import com.jallero.image_case.livedata.SingleLiveEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class AudioValueSetter extends FunctionReference implements Function1 {
    AudioValueSetter(SingleLiveEvent liveEvent) {
        // Arity 1. The event is stored as the bound receiver that postAudio reads back.
        super(1, liveEvent);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(SingleLiveEvent.class);
    }

    @Override
    public Object invoke(Object value) {
        this.postAudio((Result) value);
        // Function1 must return a value, so Unit.INSTANCE stands in for void.
        return Unit.INSTANCE;
    }

    public final void postAudio(Result p1) {
        ((SingleLiveEvent) this.receiver).setValue(p1);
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
