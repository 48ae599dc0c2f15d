/*
 * A singleton FilterOption built with "isAll" and a fixed static title. TaskFilterViewModel uses
 * INSTANCE as its starting filter.
 */
package com.jallero.ui.main.task.adapter;

public final class AllFilter extends FilterOption {
    private static String title;
    public static final AllFilter INSTANCE;

    @Override
    public String
            getTitle() {
        return title;
    }

    private AllFilter() {
        super("isAll", null);
    }

    static {
        title = "\u5168\u90e8";
        INSTANCE = new AllFilter();
        title = "\u5168\u90e8";
    }
}
