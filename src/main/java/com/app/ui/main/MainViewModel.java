package com.app.ui.main;

import com.jallero.repository.NotificationApi;
import com.jallero.ui.base.BaseViewModel;

/**
 * Holds the user repository for the main screen.
 */
public final class MainViewModel extends BaseViewModel {

    private final NotificationApi userRepository;

    public MainViewModel(NotificationApi userRepository) {
        super();
        this.userRepository = userRepository;
    }

}
