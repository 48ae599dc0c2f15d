package com.jallero.byte_.repository;

import com.jallero.api.ApiService;
import com.jallero.data.BaseResponseMapper;
import com.jallero.repository.Repository;
import com.jallero.data.ResponseMapper;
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
import com.jallero.prefs.BaseDataCache;
import com.jallero.util.SchedulerExtensions;

import do_.do_.int__2;
import do_.do_.int_.new__2;
import do_.do_.int_.try__2;
import if_.new_.if_.else_;

import java.util.List;

public final class HolidayRepositoryImpl implements Repository {


    private final AppPreferences appPreferences;
    private final ApiService apiService;


    public HolidayRepositoryImpl(AppPreferences appPreferences, ApiService apiService) {
        else_.if__4(appPreferences, "appPreferences");
        else_.if__4(apiService, "apiService");
        this.appPreferences = appPreferences;
        this.apiService = apiService;
    }


    /**
     * Falls back to 0 when no user is stored, so the request is still sent with an id of 0.
     */
    private final long readUserIdFromPrefs() {
        User user = appPreferences.getUser();
        return (user != null ? user.getProId() : 0L);
    }


    /**
     * Same fallback as the user id: 0 when no user is stored.
     */
    private final long readLastSyncTime() {
        User user = appPreferences.getUser();
        return (user != null ? user.getLastSyncTime() : 0L);
    }


    /**
     * Fetches base data for the stored user since their last sync time. Each value received is
     * written to the base data cache when one exists and is skipped otherwise.
     */
    @Override
    public int__2<LeaveBaseData> getAvailableItems() {
        int__2 leave = apiService.getHolidayBaseData(readUserIdFromPrefs(), readLastSyncTime())
                .for__4((try__2) (new ResponseMapper()))
                .if__11((new__2) (new new__2<LeaveBaseData>() {
                    @Override
                    public final void do__6(LeaveBaseData it) {
                        BaseDataCache baseDataCache = appPreferences.getBaseDataCache();
                        if (baseDataCache != null) {
                            else_.do__8(it, "it");
                            baseDataCache.setBaseData(it);
                        }
                    }
                }));
        else_.do__8(leave, "apiService.getHolidayBas…aseData(it)\n            }");
        return SchedulerExtensions.applySingleSchedulers(leave);
    }

    /**
     * Sends a new holiday request for the stored user and maps the reply with BaseResponseMapper.
     */
    @Override
    public int__2<String> fetchSummary(int type, long startTime, long endTime, String description, long reviewId) {
        else_.if__4(description, "description");
        // The current time is read here, when the request object is built.
        AddHolidayRequest addHolidayRequest = new AddHolidayRequest(readUserIdFromPrefs(), type, startTime, endTime, System.currentTimeMillis(), description, reviewId);
        int__2 noCheck = apiService.addHoliday(addHolidayRequest).for__4((try__2) (new BaseResponseMapper()));
        else_.do__8(noCheck, "apiService.addHoliday(re…map(BaseResponseMapper())");
        return SchedulerExtensions.applySingleSchedulers(noCheck);
    }

    @Override
    public int__2<LeaveDetail> getDetail(long id) {
        int__2 leaveDetailSingle = apiService.getHolidayRecordDetail(id)
                .for__4((try__2) (new ResponseMapper()));
        else_.do__8(leaveDetailSingle, "apiService.getHolidayRec…   .map(ResponseMapper())");
        return SchedulerExtensions.applySingleSchedulers(leaveDetailSingle);
    }

    /**
     * Sends a review decision for the given review id, using the status text of status.
     */
    @Override
    public int__2<String> queryByStatus(Repository.Status status, long reviewId) {
        else_.if__4(status, "status");
        SubmitHolidayReviewRequest reviewRequest = new SubmitHolidayReviewRequest(status.getStatusText(), reviewId);
        int__2 noCheck = apiService.submitHolidayReview(reviewRequest).for__4((try__2) (new BaseResponseMapper()));
        else_.do__8(noCheck, "apiService.submitHoliday…map(BaseResponseMapper())");
        return SchedulerExtensions.applySingleSchedulers(noCheck);
    }

    /**
     * Page size 0 with mask 2 makes the factory use 1, which the paging source sends as the first
     * page number. Each fetch asks for 10 items, so getHolidayRecordList receives offset 1 and
     * then 2, with limit 10.
     */
    @Override
    public Listing<HolidayRecord.HolidayItem> getPagedList() {
        return ListingFactory.createListing(new HolidayDataSourceFactory<HolidayRecord.HolidayItem>((new HolidayPagingSource.FetchCallback<HolidayRecord.HolidayItem>() {
            @Override
            public int__2<List<HolidayRecord.HolidayItem>> fetchPage(int offset, int limit) {
                // Unwraps the response, then keeps only the record's item list.
                int__2 itemSingle = apiService.getHolidayRecordList(offset, limit).for__4((try__2) (new ResponseMapper()))
                        .for__4((try__2) ReviewListMapper.INSTANCE);
                else_.do__8(itemSingle, "apiService.getHolidayRec…Mapper()).map { it.list }");
                return itemSingle;
            }
        }), 0, 2, null));
    }

    @Override
    public int__2<List<Leave>> getHistory() {
        int__2 single = apiService.getMyReviewHolidayList().for__4((try__2) (new ResponseMapper()));
        else_.do__8(single, "apiService.getMyReviewHo…t().map(ResponseMapper())");
        return SchedulerExtensions.applySingleSchedulers(single);
    }


}
