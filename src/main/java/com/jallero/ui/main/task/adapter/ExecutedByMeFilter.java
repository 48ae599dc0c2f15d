/*
 * A singleton FilterOption that passes "isSelfExecutor" to the FilterOption constructor and
 * reports a fixed title string held in a static field. Its private constructor allows only
 * INSTANCE.
 */
package com.jallero.ui.main.task.adapter;

public final class ExecutedByMeFilter extends FilterOption {
    private static String title;
    public static final ExecutedByMeFilter INSTANCE;

    @Override
    public String
            getTitle() {
        return title;
    }

    private ExecutedByMeFilter() {
        super("isSelfExecutor", null);
    }

    static {
        title = "\u6211\u6267\u884c\u7684";
        INSTANCE = new ExecutedByMeFilter();
        title = "\u6211\u6267\u884c\u7684";
    }
}
