package com.jallero.ui.account.forgot;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import if_.new_.if_.class_;
import if_.new_.if_.goto_;

/**
 * Supplier that obtains PasswordUpdateViewModel through Koin, bound to the given lifecycle owner.
 * The qualifier and parameters are passed through unchanged.
 */
public final class ViewModelProvider extends goto_ implements if_.new_.do_.do__2 {
    final LifecycleOwner owner;
    final org.koin.if_.case_.do__2 qualifier;
    final if_.new_.do_.do__2 parameters;

    public ViewModelProvider(LifecycleOwner lifecycleOwner, org.koin.if_.case_.do__2 qualifier,
            if_.new_.do_.do__2 parameters) {
        super(0);
        this.owner = lifecycleOwner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public Object a_() {
        return createViewModel();
    }

    /**
     * The lookup is keyed by the PasswordUpdateViewModel class, with the owner, qualifier and
     * parameters given at construction.
     */
    public final ViewModel createViewModel() {
        LifecycleOwner lifecycleOwner = this.owner;
        org.koin.if_.case_.do__2 qualifier = this.qualifier;
        if_.new_.do_.do__2 parameters = this.parameters;
        return org.koin.androidx.do_.if_.do_.do__2.do__5(lifecycleOwner, class_.do__6(PasswordUpdateViewModel.class),
                qualifier, parameters);
    }
}
