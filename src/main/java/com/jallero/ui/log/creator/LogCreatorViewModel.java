/*
 * Holds the log date and sends a composed log to LogSource, publishing each stage of the request
 * in result. submit turns the date into epoch milliseconds and the items into a Gson JSON string,
 * passes them with the image list to addLog, and wraps the stream with
 * ResultUtils.toLoadingResult. Emitted values go to result through ValueSetter, errors that reach
 * the subscriber go to Timber through ErrorLogger, and the subscription joins the base class's
 * disposables.
 */
package com.jallero.ui.log.creator;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.jallero.repository.LogSource;
import com.jallero.repository.Result;
import com.jallero.repository.ResultUtils;
import com.app.new_.Log2;
import com.app.new_.LogItem;
import com.app.new_.Response;
import com.jallero.ui.base.BaseViewModel;

import io.reactivex.Flowable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class LogCreatorViewModel extends BaseViewModel {
    private final LogSource logRepository;
    private final Gson gson;
    /**
     * Observed by LogCreatorActivity and written only from submit's subscription.
     */
    private final MutableLiveData<Result<Response<Log2>>> result;
    /**
     * Defaults to the moment of construction until the activity sets a date from the picker.
     */
    private Date logDate;

    public final MutableLiveData<Result<Response<Log2>>> getResult() {
        return this.result;
    }

    public final void submit(ArrayList<LogItem> items, List<String> images) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(images, "images");
        CompositeDisposable disposables = this.getDisposables();
        LogSource repository = this.logRepository;
        // Read when submit runs, so a date picked after submitting does not change that request.
        long time = this.logDate.getTime();
        String json = this.gson.toJson(items);
        Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(items)");
        Flowable resultStream = ResultUtils.toLoadingResult(repository.addLog(time, json, images));
        final Function1 onResult = (Function1) (new ValueSetter(this.result));
        Consumer resultConsumer = new Consumer() {
            @Override
            public final void accept(Object value) {
                // Each value is stored with LiveData.setValue, which LiveData allows only on the
                // main thread.
                Intrinsics.checkExpressionValueIsNotNull(onResult.invoke(value), "invoke(...)");
            }
        };
        final Function1 onError = (Function1) ErrorLogger.INSTANCE;
        Consumer errorConsumer = new Consumer() {
            @Override
            public final void accept(Object value) {
                Intrinsics.checkExpressionValueIsNotNull(onError.invoke(value), "invoke(...)");
            }
        };
        Disposable disposable = resultStream.subscribe(resultConsumer, errorConsumer);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "logRepository.addLog(log…ent::setValue, Timber::e)");
        // The subscription is added to getDisposables()'s CompositeDisposable, so it is disposed
        // together with everything else held there.
        DisposableKt.plusAssign(disposables, disposable);
    }

    public final void setLogDate(Date logDate) {
        Intrinsics.checkParameterIsNotNull(logDate, "<set-?>");
        this.logDate = logDate;
    }

    public final Date getLogDate() {
        return this.logDate;
    }

    public LogCreatorViewModel(LogSource logRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(logRepository, "logRepository");
        this.logRepository = logRepository;
        this.gson = new Gson();
        this.result = new MutableLiveData<>();
        this.logDate = new Date();
    }
}
