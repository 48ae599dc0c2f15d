/*
 * Stateless RxJava Function, shared as INSTANCE, that turns any error into an empty list for
 * onErrorReturn in OverviewViewModel.
 */
package com.jallero.ui.main.overview;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class ErrorToEmptyList<T, R> implements Function {

    public static final ErrorToEmptyList INSTANCE = new ErrorToEmptyList();

    ErrorToEmptyList() { }

    @Override
    public Object apply(Object throwable) {
        return this.emptyTaskList((Throwable) throwable);
    }

    public final List<ListItem> emptyTaskList(Throwable it) {
        // A null throwable fails here instead of producing a list.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return CollectionsKt.emptyList();
    }
}
