/*
 * A singleton FilterOption that passes "isSelfCreate" to the FilterOption constructor and reports
 * a fixed title string held in a static field. Its private constructor allows only INSTANCE.
 */
package com.jallero.ui.main.task.adapter;

public final class CreatedByMeFilter extends FilterOption {
    private static String title;
    public static final CreatedByMeFilter INSTANCE;

    @Override
    public String
            getTitle() {
        return title;
    }

    private CreatedByMeFilter() {
        super("isSelfCreate", null);
    }

    static {
        title = "\u6211\u521b\u5efa\u7684";
        INSTANCE = new CreatedByMeFilter();
        title = "\u6211\u521b\u5efa\u7684";
    }
}
