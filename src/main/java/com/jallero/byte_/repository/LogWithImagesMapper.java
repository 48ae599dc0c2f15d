package com.jallero.byte_.repository;

import com.jallero.new_.request.AddLogRequest;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Turns the emitted upload result into an AddLogRequest, keeping the caller's log time and text.
 */
final class LogWithImagesMapper<T,R> implements Function {
    final long logTime;
    final String logContent;

    LogWithImagesMapper( final long logTime,  final String logContent) {
        this.logTime = logTime;
        this.logContent = logContent;
    }

    public final AddLogRequest buildLog(List it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        long time = logTime;
        // Read when the upload emits, not when addLog was called, so it is later than the
        // call time.
        long now = System.currentTimeMillis();
        return new AddLogRequest(time, now, logContent, it);
    }

    @Override
    public Object apply(Object o) {
        return buildLog((List) o);
    }
}
