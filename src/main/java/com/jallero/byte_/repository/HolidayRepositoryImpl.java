/*
 * Implements the leave repository on top of the API service, taking project and department ids
 * from the user stored in preferences. Each call builds its request and maps the reply with
 * GenericUnwrapper or ResponseUnwrapper. Every call except paging then wraps the Flowable with
 * applySingleSchedulers. Base data replies are also written into the stored attendance setting.
 * Leave records are paged: a fetch callback goes to HolidayDataSourceFactory, and the paging
 * source calls back into the API once for each page.
 */
package com.jallero.byte_.repository;

import com.jallero.api.ApiService;
import com.jallero.repository.ResponseUnwrapper;
import com.jallero.repository.LeaveRepository;
import com.jallero.repository.GenericUnwrapper;
import com.jallero.holiday.paging.HolidayDataSourceFactory;
import com.jallero.holiday.paging.HolidayPagingSource;
import com.jallero.holiday.paging.Listing;
import com.jallero.holiday.paging.ListingFactory;
import com.app.new_.HolidayRecord;
import com.app.new_.Leave;
import com.app.new_.LeaveBaseData;
import com.app.new_.LeaveDetail;
import com.app.new_.User;
import com.jallero.new_.request.AddHolidayRequest;
import com.jallero.new_.request.SubmitHolidayReviewRequest;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.AttendanceSetting;
import com.jallero.rx.SchedulerExtensions;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HolidayRepositoryImpl implements LeaveRepository {


    private final AppPreferences appPreferences;
    private final ApiService apiService;


    /**
     * Both arguments must be non-null; the checks throw before any field is set.
     */
    public HolidayRepositoryImpl(AppPreferences appPreferences, ApiService apiService) {
        Intrinsics.checkParameterIsNotNull(appPreferences, "appPreferences");
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        this.appPreferences = appPreferences;
        this.apiService = apiService;
    }


    /**
     * With no stored user this falls back to 0, so requests still go out, carrying project id 0.
     */
    private final long readProjectId() {
        User user = appPreferences.getUser();
        return (user != null ? user.getProId() : 0L);
    }


    /**
     * Same fallback as the project id: 0 when no user is stored.
     */
    private final long readDepartId() {
        User user = appPreferences.getUser();
        return (user != null ? user.getDepartId() : 0L);
    }


    /**
     * Fetches base data for the stored user's project and department. Each value received is
     * written to the base data cache when one exists and is skipped otherwise.
     */
    @Override
    public Flowable<LeaveBaseData> getLeaveBaseData() {
        // The ids are read when this method is called, not when the Flowable is subscribed.
        // Resubscribing the same Flowable after the stored user changes still sends the old ids.
        Flowable leave = apiService.getHolidayBaseData(readProjectId(), readDepartId())
                .map((Function) (new GenericUnwrapper()))
                .doOnNext((Consumer) (new Consumer<LeaveBaseData>() {
                    @Override
                    public final void accept(LeaveBaseData it) {
                        AttendanceSetting baseDataCache = appPreferences.getAttendanceSetting();
                        if (baseDataCache != null) {
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            baseDataCache.setLeaveBaseData(it);
                        }
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(leave, "apiService.getHolidayBas…aseData(it)\n            }");
        return SchedulerExtensions.applySingleSchedulers(leave);
    }

    /**
     * Sends a new holiday request for the stored user and maps the reply with ResponseUnwrapper.
     */
    @Override
    public Flowable<String> addLeave(int type, long startTime, long endTime, String description, long reviewId) {
        Intrinsics.checkParameterIsNotNull(description, "description");
        // The submit time comes from System.currentTimeMillis() when addLeave is called, not when
        // the request is sent, and the project id is read at the same moment.
        AddHolidayRequest addHolidayRequest = new AddHolidayRequest(readProjectId(), type, startTime, endTime, System.currentTimeMillis(), description, reviewId);
        // Write calls map their replies with ResponseUnwrapper, unlike the read calls, and give a
        // String result.
        Flowable noCheck = apiService.addHoliday(addHolidayRequest).map((Function) (new ResponseUnwrapper()));
        Intrinsics.checkExpressionValueIsNotNull(noCheck, "apiService.addHoliday(re…map(BaseResponseMapper())");
        return SchedulerExtensions.applySingleSchedulers(noCheck);
    }

    @Override
    public Flowable<LeaveDetail> getLeaveDetail(long id) {
        // The id is passed straight through, and no stored user data is read.
        Flowable leaveDetailSingle = apiService.getHolidayRecordDetail(id)
                .map((Function) (new GenericUnwrapper()));
        Intrinsics.checkExpressionValueIsNotNull(leaveDetailSingle, "apiService.getHolidayRec…   .map(ResponseMapper())");
        return SchedulerExtensions.applySingleSchedulers(leaveDetailSingle);
    }

    /**
     * Sends a review decision for the given review id, using the code of status.
     */
    @Override
    public Flowable<String> submitReview(LeaveRepository.Status status, long reviewId) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        // Only the status code is sent, together with reviewId, which names the review being
        // decided.
        SubmitHolidayReviewRequest reviewRequest = new SubmitHolidayReviewRequest(status.getCode(), reviewId);
        Flowable noCheck = apiService.submitHolidayReview(reviewRequest).map((Function) (new ResponseUnwrapper()));
        Intrinsics.checkExpressionValueIsNotNull(noCheck, "apiService.submitHoliday…map(BaseResponseMapper())");
        return SchedulerExtensions.applySingleSchedulers(noCheck);
    }

    /**
     * Page size 0 with mask 2 makes the factory use 1, which the paging source sends as the first
     * page number. Each fetch asks for 10 items, so getMyHolidayRecords receives offset 1 and
     * then 2, with limit 10.
     */
    @Override
    public Listing<HolidayRecord.HolidayItem> getMyLeaveRecords() {
        // Each call makes a new factory and so a new, independent Listing with its own paging
        // sources.
        return ListingFactory.createListing(new HolidayDataSourceFactory<HolidayRecord.HolidayItem>((new HolidayPagingSource.FetchCallback<HolidayRecord.HolidayItem>() {
            @Override
            public Flowable<List<HolidayRecord.HolidayItem>> fetchPage(int offset, int limit) {
                // No scheduler is applied here. The paging source calls blockingSubscribe on this
                // Flowable, so the request runs on the thread doing the page load. After
                // unwrapping, HolidayItemsMapper reduces the record to its item list.
                Flowable itemSingle = apiService.getMyHolidayRecords(offset, limit).map((Function) (new GenericUnwrapper()))
                        .map((Function) HolidayItemsMapper.INSTANCE);
                Intrinsics.checkExpressionValueIsNotNull(itemSingle, "apiService.getHolidayRec…Mapper()).map { it.list }");
                return itemSingle;
            }
        }), 0, 2, null));
    }

    @Override
    public Flowable<List<Leave>> getLeavesToReview() {
        // Unlike base data, this call takes no project or department ids.
        Flowable single = apiService.getMyHolidayReviews().map((Function) (new GenericUnwrapper()));
        Intrinsics.checkExpressionValueIsNotNull(single, "apiService.getMyReviewHo…t().map(ResponseMapper())");
        return SchedulerExtensions.applySingleSchedulers(single);
    }


}
