/*
 * Each call builds a fresh HistoryAdapter, and the fragment wraps this in a lazy property so only
 * one is built per fragment.
 */
package com.jallero.ui.main.task.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdapterFactory extends Lambda<HistoryAdapter> implements Function0<HistoryAdapter> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    AdapterFactory() {
        super(0);
    }

    @Override
    public final HistoryAdapter invoke() {
        return new HistoryAdapter();
    }
}
