/*
 * Supplies a new SearchResultAdapter the first time the search screen's lazy adapter property is
 * read. INSTANCE holds no state, so each invoke builds a fresh adapter.
 */
package com.jallero.ui.attendance.settings.location.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdapterInitializer extends Lambda implements Function0 {
    public static final AdapterInitializer INSTANCE = new AdapterInitializer();

    AdapterInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return createAdapter();
    }

    public final SearchResultAdapter createAdapter() {
        return new SearchResultAdapter();
    }
}
