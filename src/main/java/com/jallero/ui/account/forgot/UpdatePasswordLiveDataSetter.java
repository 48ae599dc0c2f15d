package com.jallero.ui.account.forgot;

import androidx.lifecycle.MutableLiveData;

import com.jallero.repository.Result;

import if_.case_.for__2;
import if_.catch_;
import if_.new_.if_.char_;

/**
 * Function object that forwards each Result to the passwordUpdateMessage LiveData given at
 * construction. The remaining overrides describe the target as MutableLiveData.setValue.
 */
final class UpdatePasswordLiveDataSetter extends char_ implements if_.new_.do_.if__2 {
    UpdatePasswordLiveDataSetter(MutableLiveData liveData) {
        super(1, liveData);
    }

    @Override
    public final for__2 do__6() {
        return if_.new_.if_.class_.do__6(MutableLiveData.class);
    }

    @Override
    public Object do__7(Object o) {
        setValue((Result) o);
        return catch_.do__5;
    }

    /**
     * MutableLiveData.setValue must run on the main thread, so results have to be delivered there.
     */
    public final void setValue(Result<String> result) {
        ((MutableLiveData) this.if__4).setValue(result);
    }

    @Override
    public final String for__4() {
        return "setValue(Ljava/lang/Object;)V";
    }

    @Override
    public final String if__5() {
        return "setValue";
    }
}
