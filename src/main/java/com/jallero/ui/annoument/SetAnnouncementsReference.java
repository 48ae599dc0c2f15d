/*
 * Bound reference to setValue on a single MutableLiveData, passed to the constructor and stored as
 * the receiver. invoke casts each value to a List and stores it there. The view model wraps it in
 * FunctionAdapter so that each list from the cached-announcements stream becomes the value of
 * announcementsLive.
 */
package com.jallero.ui.annoument;

import androidx.lifecycle.MutableLiveData;

import com.app.new_.Announcement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SetAnnouncementsReference extends FunctionReference implements Function1 {
    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MutableLiveData.class);
    }

    public final void setAnnouncements(List<Announcement> announcements) {
        ((MutableLiveData) this.receiver).setValue(announcements);
    }

    @Override
    public Object invoke(Object value) {
        this.setAnnouncements((List) value);
        return Unit.INSTANCE;
    }

    /**
     * The 1 is the arity; the receiver is the LiveData that every call writes to.
     */
    SetAnnouncementsReference(MutableLiveData $receiver) {
        super(1, $receiver);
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
