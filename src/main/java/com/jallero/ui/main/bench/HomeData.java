package com.jallero.ui.main.bench;

import com.app.new_.Announcement;
import com.app.new_.HomePage;
import com.app.new_.TaskAmount;

import java.util.List;

/**
 * What the bench shows at once: the attendance home page, the announcements and the task counts
 * (null until they have arrived).
 */
public final class HomeData {
    private final HomePage homePage;
    private final List<Announcement> announcements;
    private final TaskAmount taskAmount;

    public HomeData(HomePage homePage, List<Announcement> announcements, TaskAmount taskAmount) {
        this.homePage = homePage;
        this.announcements = announcements;
        this.taskAmount = taskAmount;
    }

    public final HomePage getHomePage() {
        return this.homePage;
    }

    public final List<Announcement> getAnnouncements() {
        return this.announcements;
    }

    public final TaskAmount getTaskAmount() {
        return this.taskAmount;
    }
}
