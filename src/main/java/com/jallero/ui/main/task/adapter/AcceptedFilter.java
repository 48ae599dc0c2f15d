/*
 * A singleton FilterOption that passes "isAcceptance" to the FilterOption constructor and reports
 * a fixed title string held in a static field. Its private constructor makes INSTANCE the only
 * instance.
 */
package com.jallero.ui.main.task.adapter;

public final class AcceptedFilter extends FilterOption {
    private static String title;
    public static final AcceptedFilter INSTANCE;

    @Override
    public String
            getTitle() {
        return title;
    }

    private AcceptedFilter() {
        super("isAcceptance", null);
    }

    static {
        title = "\u5df2\u9a8c\u6536";
        INSTANCE = new AcceptedFilter();
        title = "\u5df2\u9a8c\u6536";
    }
}
