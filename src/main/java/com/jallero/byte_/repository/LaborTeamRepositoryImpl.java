/*
 * Fetches the labor team list from ApiService, extracts the list from the response with
 * TeamListMapper, and returns it through the shared scheduler helper; nothing is cached.
 */
package com.jallero.byte_.repository;

import com.jallero.api.ApiService;
import com.jallero.repository.LaborTeamSource;
import com.app.new_.LaborTeam;
import com.jallero.rx.SchedulerExtensions;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class LaborTeamRepositoryImpl implements LaborTeamSource {
    private final ApiService apiService;

    public LaborTeamRepositoryImpl(final ApiService apiService) {
        super();
        Intrinsics.checkParameterIsNotNull((Object)apiService, "apiService");
        this.apiService = apiService;
    }

    @Override
    public Flowable<List<LaborTeam>> getLaborTeams() {
        // Anything ResultKt.getOrThrow throws inside the mapper ends the stream with that error.
        final Flowable<List<LaborTeam>> map = this.apiService.getLaborTeams().map((Function)TeamListMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull((Object)map, "apiService.getLaborTeams().map { it.result() }");
        return SchedulerExtensions.applySingleSchedulers(map);
    }
}
