/*
 * A singleton FilterOption that passes "isNoAcceptance" to the FilterOption constructor and
 * reports a fixed title string held in a static field. Its private constructor allows only
 * INSTANCE.
 */
package com.jallero.ui.main.task.adapter;

public final class PendingAcceptanceFilter extends FilterOption {
    private static String title;
    public static final PendingAcceptanceFilter INSTANCE;

    @Override
    public String
            getTitle() {
        return title;
    }

    private PendingAcceptanceFilter() {
        super("isNoAcceptance", null);
    }

    static {
        title = "\u672a\u9a8c\u6536";
        INSTANCE = new PendingAcceptanceFilter();
        title = "\u672a\u9a8c\u6536";
    }
}
