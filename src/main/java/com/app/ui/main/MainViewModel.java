package com.app.ui.main;

import com.jallero.repository.NotificationApi;
import com.jallero.ui.base.LifecycleAwareActivity;

/**
 * Holds the user repository for the main screen.
 */
public final class MainViewModel extends LifecycleAwareActivity {

    private final NotificationApi userRepository;

    public MainViewModel(NotificationApi userRepository) {
        super();
        this.userRepository = userRepository;
    }

}
