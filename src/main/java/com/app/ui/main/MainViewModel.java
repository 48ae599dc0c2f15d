/*
 * View model for the main screen, holding the UserRepository passed to its constructor on top of
 * BaseViewModel.
 */
package com.app.ui.main;

import com.jallero.repository.UserRepository;
import com.jallero.ui.base.BaseViewModel;

public final class MainViewModel extends BaseViewModel {

    private final UserRepository userRepository;

    public MainViewModel(UserRepository userRepository) {
        super();
        this.userRepository = userRepository;
    }

}
