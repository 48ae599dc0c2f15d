/*
 * Turns a labor team Response into its list by delegating to ResultKt.getOrThrow; an exception
 * from that call propagates through the RxJava map as a stream error, and one shared INSTANCE
 * serves every call.
 */
package com.jallero.byte_.repository;

import com.app.new_.LaborTeam;
import com.app.new_.Response;
import com.app.new_.ResultKt;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class TeamListMapper<T, R> implements Function<Response<List<LaborTeam>>, List<LaborTeam>> {
    public static final TeamListMapper INSTANCE = new TeamListMapper();

    @Override
    public final List<LaborTeam> apply(Response<List<LaborTeam>> it) throws Exception {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return ResultKt.getOrThrow(it);
    }
}
