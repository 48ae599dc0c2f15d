/*
 * Each call builds a fresh SelectionAdapter, and the fragment wraps this in a lazy property so
 * only one is built per fragment instance.
 */
package com.jallero.ui.main.task.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FilterAdapterFactory extends Lambda<SelectionAdapter> implements Function0<SelectionAdapter> {
    public static final FilterAdapterFactory INSTANCE = new FilterAdapterFactory();

    FilterAdapterFactory() {
        super(0);
    }

    @Override
    public final SelectionAdapter invoke() {
        return new SelectionAdapter();
    }
}
