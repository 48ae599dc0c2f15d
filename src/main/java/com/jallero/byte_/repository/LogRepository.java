/*
 * Reads and creates user logs through the API. listLogs wraps page requests in a paging Listing,
 * getLog fetches one log, and addLog posts a new one. When images are given, addLog first uploads
 * them, builds the request from the upload result with LogWithImagesMapper, and only then calls
 * the API, so the log is never sent before the upload emits.
 */
package com.jallero.byte_.repository;

import android.content.Context;

import com.app.new_.Log2;
import com.app.new_.Response;
import com.jallero.api.ApiService;
import com.jallero.repository.GenericUnwrapper;
import com.jallero.repository.LogSource;
import com.jallero.rx.SchedulerExtensions;
import com.jallero.holiday.paging.HolidayDataSourceFactory;
import com.jallero.holiday.paging.HolidayPagingSource;
import com.jallero.holiday.paging.Listing;
import com.jallero.holiday.paging.ListingFactory;
import com.jallero.image_case.ImageUploader;
import com.jallero.new_.request.AddLogRequest;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LogRepository implements LogSource {
    private final Context context;
    private final ApiService apiService;

    public LogRepository(Context context, ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.context = context;
        this.apiService = apiService;
    }

    @Override
    public Listing<Log2> listLogs(final String keyword) {
        // The paging source calls fetchPage once per page it needs; the keyword is fixed for the
        // life of this Listing.
        return ListingFactory.createListing(new HolidayDataSourceFactory(new HolidayPagingSource.FetchCallback() {
            @Override
            public Flowable<List<Log2>> fetchPage(int pageNum, int pageSize) {
                // Note the argument order: the API takes pageSize before pageNum, the reverse of
                // fetchPage.
                Flowable responseFlowable = apiService.listUserLogs(pageSize, pageNum, keyword);
                // No schedulers are applied to page fetches here, unlike getLog and addLog.
                Flowable flowable = responseFlowable.map((Function) (new GenericUnwrapper()));
                Intrinsics.checkExpressionValueIsNotNull(flowable, "apiService.selectLogList\u2026   .map(ResponseMapper())");
                return flowable;
            }
        }, 0, 2, null));
    }

    @Override
    public Flowable<Log2> getLog(final long logId) {
        Flowable responseFlowable = apiService.getLogById(logId);
        // The response is unwrapped to the Log2 payload before schedulers are applied.
        Flowable applySingle = SchedulerExtensions.applySingleSchedulers(responseFlowable.map((Function) (new GenericUnwrapper())));
        return applySingle;
    }

    @Override
    public Flowable<Response<Log2>> addLog(final long logTime, final String logContent, final List<String> images) {
        Intrinsics.checkParameterIsNotNull(logContent, "logContent");
        Intrinsics.checkParameterIsNotNull(images, "images");
        Flowable responseFlowable;
        // With an empty list no upload happens and the request is built directly with no image
        // list.
        if (!images.isEmpty()) {
            // upload the images first, then add the log with the returned image ids
            Flowable internalflowable = ImageUploader.INSTANCE.uploadImages(context, apiService, images);
            // Each upload result becomes an AddLogRequest carrying the same logTime and content.
            Flowable responseFlowable1 = internalflowable.map((Function) (new LogWithImagesMapper(logTime, logContent)));
            // flatMap sends each built request and merges the API's response stream, so the result
            // emits the server responses rather than the requests.
            responseFlowable = responseFlowable1.flatMap((Function) (new Function() {
                public final Flowable addLog(AddLogRequest it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return apiService.addLog(it);
                }

                @Override
                public Object apply(Object o) {
                    return addLog((AddLogRequest) o);
                }
            }));
            Intrinsics.checkExpressionValueIsNotNull(responseFlowable, "UploadUtil.zipImage(cont\u2026{ apiService.addLog(it) }");
        } else {
            // Here the second timestamp is taken when addLog is called, whereas in the image
            // branch it is taken when the upload finishes.
            AddLogRequest addLogRequest = new AddLogRequest(logTime, System.currentTimeMillis(), logContent, null, 8, null);
            responseFlowable = apiService.addLog(addLogRequest);
        }

        // Both branches share one scheduler setup, so callers see the same threading whether or
        // not images were uploaded.
        Flowable result = SchedulerExtensions.applySingleSchedulers(responseFlowable);

        return result;
    }
}
