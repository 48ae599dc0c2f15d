/*
 * Serves attendance data by pairing ApiService calls with local state: each remote method builds
 * its request, with the project id taken from the stored user, unwraps the response through
 * GenericUnwrapper or ResponseUnwrapper, and may record the result before emitting it. Position
 * and time rules are mirrored into the stored AttendanceSetting, new attendance records go into
 * the attendance DAO for getMonthAttendance, and refreshHomePage stores three statistics that
 * getCachedHomePage later zips back together. Streams are returned through
 * SchedulerExtensions.applySingleSchedulers, except the error streams that the two database reads
 * return when no database is held.
 */
package com.jallero.byte_.repository;

import android.content.Context;

import com.jallero.api.ApiService;
import com.jallero.repository.ResponseUnwrapper;
import com.jallero.repository.GenericUnwrapper;
import com.jallero.repository.AttendanceRepository;
import com.jallero.db.AppDatabase;
import com.jallero.db.AppDatabaseHolder;
import com.jallero.db.DatabaseException;
import com.jallero.db.dao.AttendanceDao;
import com.app.new_.Attendance;
import com.app.new_.AttendanceDetail;
import com.app.new_.AttendancePosition;
import com.app.new_.AttendanceRecord;
import com.app.new_.AttendanceRule;
import com.app.new_.AttendanceUserStatistic;
import com.app.new_.HomePage;
import com.app.new_.MediaFile;
import com.app.new_.Response;
import com.app.new_.User;
import com.jallero.new_.request.AddAttendancePositionRuleRequest;
import com.jallero.new_.request.AddAttendanceRecordRequest;
import com.jallero.new_.request.AddAttendanceTimeRuleRequest;
import com.jallero.new_.request.DeleteAttendancePositionRuleRequest;
import com.jallero.prefs.AppPreferences;
import com.jallero.prefs.AttendanceSetting;
import com.jallero.rx.SchedulerExtensions;
import com.jallero.image_case.FileHelper;
import com.jallero.image_case.ImageUploader;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import org.reactivestreams.Publisher;

public final class AttendanceRepositoryImpl implements AttendanceRepository {
    private final Context context;
    private final ApiService apiService;
    private final AppPreferences appPreferences;
    /**
     * getDatabase can return null, so every database use checks for it first: the reads fail with
     * DatabaseException, while the write side effects are skipped without any error.
     */
    private final AppDatabaseHolder databaseManager;

    /**
     * Copies a rule fetched from the server into the stored setting: the sign-in time becomes the
     * on-work time, the sign-out time becomes the off-work time, and the rule's positions are
     * passed to setPositions. Nothing is stored when no setting exists. getAttendanceRule calls
     * this for each rule it emits.
     */
    private void applyRule(AttendanceRule rule) {
        AttendanceSetting setting = appPreferences.getAttendanceSetting();
        if (setting != null) {
            setting.setOnworkTime(rule.getSignInTime());
            setting.setOffworkTime(rule.getSignOutTime());
            setting.setPositions(rule.getPositions());
        }
    }

    /**
     * Every request sends this as the project id. It is 0 when no user is stored, so the request is
     * still built and sent rather than failing here.
     */
    private long getProjectId() {
        User user = appPreferences.getUser();
        return user != null ? user.getProId() : 0L;
    }

    /**
     * Each dependency is checked up front, so a null argument fails here instead of later inside a
     * stream.
     */
    public AttendanceRepositoryImpl(final Context context, final ApiService apiService, final AppPreferences appPreferences, final AppDatabaseHolder databaseManager) {
        super();
        Intrinsics.checkParameterIsNotNull((Object)context, "context");
        Intrinsics.checkParameterIsNotNull((Object)apiService, "apiService");
        Intrinsics.checkParameterIsNotNull((Object)appPreferences, "appPreferences");
        Intrinsics.checkParameterIsNotNull((Object)databaseManager, "databaseManager");
        this.context = context;
        this.apiService = apiService;
        this.appPreferences = appPreferences;
        this.databaseManager = databaseManager;
    }

    /**
     * Rebuilds the home page from the statistics saved by refreshHomePage, without a network call.
     */
    @Override
    public Flowable<HomePage> getCachedHomePage() {
        AppDatabase appDatabase = this.databaseManager.getDatabase();
        // zip emits a page only after all three statistic queries have each emitted, pairing their
        // values in order; if one stream never emits, no page is produced.
        if (appDatabase != null) {
            // Falls back to empty statistics when the local query fails
            final Flowable<HomePage> zip = Flowable.zip((Publisher) appDatabase.getUserStatisticDao().getStatistic(), (Publisher) appDatabase.getProjectStatisticDao().getStatistic(), (Publisher) appDatabase.getTaskStatisticDao().getStatistic(), (Function3) HomePageZipper.INSTANCE).onErrorReturn((Function) HomePageFallback.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull((Object) zip, "Flowable.zip(\n          \u2026          )\n            }");
            return SchedulerExtensions.applySingleSchedulers(zip);
        }
        // Without a database the error is returned directly, without the scheduler wrapping, and
        // reaches the subscriber as soon as it subscribes.
        final Flowable<HomePage> error = Flowable.error(new DatabaseException());
        Intrinsics.checkExpressionValueIsNotNull((Object) error, "Flowable.error(NoSearchUserDatabaseException())");
        return error;
    }

    /**
     * Creates a position rule on the server for the current project. Once the server returns the
     * saved position, it is added to the stored setting, so the local list includes it without
     * fetching the whole rule again.
     */
    @Override
    public Flowable<AttendancePosition> addPositionRule(final double latitude, final double longitude, final String name, final String locationShortName) {
        Intrinsics.checkParameterIsNotNull((Object)name, "name");
        Intrinsics.checkParameterIsNotNull((Object)locationShortName, "locationShortName");
        // The position rule is tied to the local user's project and the given coordinates.
        final AddAttendancePositionRuleRequest addAttendancePositionRuleRequest = new AddAttendancePositionRuleRequest(this.getProjectId(), latitude, longitude, name, locationShortName, 0, 32, null);
        final Flowable<AttendancePosition> doOnNext = this.apiService.addAttendancePositionRule(addAttendancePositionRuleRequest).map((Function)new GenericUnwrapper<AttendancePosition>()).doOnNext(new Consumer<AttendancePosition>() {
            @Override
            public final void accept(final AttendancePosition attendancePosition) {
                // The position is copied field by field, including the id and allowed range
                // returned by the server. If no setting is stored, the position is still emitted
                // but not kept.
                final AttendanceSetting attendanceSetting = AttendanceRepositoryImpl.this.appPreferences.getAttendanceSetting();
                if (attendanceSetting != null) {
                    attendanceSetting.addPosition(new AttendanceRule.Position(attendancePosition.getId(), attendancePosition.getLatitude(), attendancePosition.getLongitude(), attendancePosition.getLocationName(), attendancePosition.getLocationShortName(), attendancePosition.getAllowRange()));
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object)doOnNext, "apiService.addAttendance\u2026          )\n            }");
        return SchedulerExtensions.applySingleSchedulers(doOnNext);
    }

    /**
     * Sends one attendance record to the server, optionally with a photo, then keeps the saved
     * attendance in the local database.
     */
    @Override
    public Flowable<Response<Attendance>> addAttendance(final int type, final long attendanceTime, final String remark, final double latitude, final double longitude, final String locationName, final String locationShortName, final boolean inRange, final boolean onwork, final String imagePath) {
        Intrinsics.checkParameterIsNotNull((Object)locationName, "locationName");
        Intrinsics.checkParameterIsNotNull((Object)locationShortName, "locationShortName");
        final Flowable request;
        // The branch depends on imagePath alone. A non-null path sends the record only after the
        // photo has been compressed and uploaded, so a failure in either step ends the stream with
        // that error and no record is sent.
        if (imagePath != null) {
            // With a photo: compress and upload it first, then send the record with the uploaded file id
            request = Flowable.fromCallable(new Callable<File>() {
                @Override
                public final File call() throws IOException {
                    // Compression runs when the stream is subscribed, and an IOException it throws
                    // becomes the stream's error.
                    return FileHelper.INSTANCE.compressImage(AttendanceRepositoryImpl.this.context, imagePath);
                }
            }).flatMap((Function)new Function<File, Flowable>() {
                @Override
                public final Flowable apply(final File file) {
                    Intrinsics.checkParameterIsNotNull((Object)file, "it");
                    // The compressed file returned above is what gets uploaded, not the file at
                    // imagePath.
                    return AttendanceRepositoryImpl.this.apiService.uploadFile(ImageUploader.INSTANCE.buildMultipartParts(file, 1));
                }
            }).map((Function)new GenericUnwrapper<MediaFile>()).map((Function)new Function<MediaFile, AddAttendanceRecordRequest>() {
                @Override
                public final AddAttendanceRecordRequest apply(final MediaFile imagesUploadResponse) {
                    Intrinsics.checkParameterIsNotNull((Object)imagesUploadResponse, "it");
                    // The user id is read at this point, after the upload, not when addAttendance is
                    // called.
                    return new AddAttendanceRecordRequest(type, AttendanceRepositoryImpl.this.getProjectId(), attendanceTime, remark, latitude, longitude, locationName, locationShortName, inRange, onwork, imagesUploadResponse.getFileId());
                }
            }).flatMap((Function)new Function<AddAttendanceRecordRequest, Flowable>() {
                @Override
                public final Flowable apply(final AddAttendanceRecordRequest addAttendanceRecordRequest) {
                    Intrinsics.checkParameterIsNotNull((Object)addAttendanceRecordRequest, "it");
                    // The record request built from the upload result is sent here; the rest of
                    // the chain sees its response, not the upload response.
                    return AttendanceRepositoryImpl.this.apiService.addAttendanceRecord(addAttendanceRecordRequest);
                }
            });
        } else {
            // Without a photo the request is built right away, so the project id is read when
            // addAttendance is called, and the file id is null.
            final AddAttendanceRecordRequest addAttendanceRecordRequest = new AddAttendanceRecordRequest(type, this.getProjectId(), attendanceTime, remark, latitude, longitude, locationName, locationShortName, inRange, onwork, null);
            request = this.apiService.addAttendanceRecord(addAttendanceRecordRequest);
        }
        // In either branch, a response that carries data has that data inserted into the
        // attendance DAO, which getMonthAttendance reads. The response itself is emitted
        // unchanged, even when its data is null or no database is held. Unlike the other calls
        // here, it is not unwrapped, so subscribers receive the whole Response.
        final Flowable<Response<Attendance>> flowable = request.doOnNext((Consumer)new Consumer<Response<Attendance>>() {
            @Override
            public final void accept(final Response<Attendance> response) {
                if (response.getData() != null) {
                    final AppDatabase database = AttendanceRepositoryImpl.this.databaseManager.getDatabase();
                    if (database != null) {
                        final AttendanceDao attendanceDao = database.getAttendanceDao();
                        if (attendanceDao != null) {
                            attendanceDao.insert(response.getData());
                        }
                    }
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object)flowable, "request\n            .doO\u2026          }\n            }");
        return SchedulerExtensions.applySingleSchedulers(flowable);
    }

    /**
     * Unlike addPositionRule, this leaves the stored AttendanceSetting untouched; stored positions
     * change again only when getAttendanceRule runs applyRule or another position is added.
     */
    @Override
    public Flowable<String> deletePositionRule(final long positionId) {
        // Deletes a position rule on the server by its id. ResponseUnwrapper turns the response
        // into the emitted string.
        final DeleteAttendancePositionRuleRequest deleteAttendancePositionRuleRequest = new DeleteAttendancePositionRuleRequest(positionId);
        final Flowable<String> map = this.apiService.deleteAttendancePositionRule(deleteAttendancePositionRuleRequest).map((Function)new ResponseUnwrapper());
        Intrinsics.checkExpressionValueIsNotNull((Object)map, "apiService.deleteAttenda\u2026map(BaseResponseMapper())");
        return SchedulerExtensions.applySingleSchedulers(map);
    }

    /**
     * Fetches one user's monthly statistic straight from the server. The id, year and month are
     * forwarded as given, no project id is added and nothing is cached.
     */
    @Override
    public Flowable<AttendanceUserStatistic> getAttendanceStatistic(final long id, final int year, final int month) {
        final Flowable<AttendanceUserStatistic> map = this.apiService.getAttendanceStatistic(id, year, month).map((Function)new GenericUnwrapper<AttendanceUserStatistic>());
        Intrinsics.checkExpressionValueIsNotNull((Object)map, "apiService.getStatisticB\u2026   .map(ResponseMapper())");
        return SchedulerExtensions.applySingleSchedulers(map);
    }

    @Override
    public Flowable<List<Attendance>> getMonthAttendance(final long startTime, final long endTime) {
        final AppDatabase database = this.databaseManager.getDatabase();
        if (database != null) {
            return SchedulerExtensions.applySingleSchedulers(database.getAttendanceDao().getAttendancesBetween(startTime, endTime));
        }
        final Flowable<List<Attendance>> error = Flowable.error(new DatabaseException());
        Intrinsics.checkExpressionValueIsNotNull((Object)error, "Flowable.error(NoSearchUserDatabaseException())");
        return error;
    }

    @Override
    public Flowable<List<AttendanceRecord>> getAttendanceResults(final Long userId, final String name, final Long startTime, final Long endTime) {
        // userId, name, startTime and endTime may be null and are forwarded unchanged. The project id
        // always comes from local preferences.
        final Flowable<List<AttendanceRecord>> map = this.apiService.getAttendanceResults(this.getProjectId(), userId, name, startTime, endTime).map((Function)new GenericUnwrapper<List<AttendanceRecord>>());
        Intrinsics.checkExpressionValueIsNotNull((Object)map, "apiService.getAttendance\u2026   .map(ResponseMapper())");
        return SchedulerExtensions.applySingleSchedulers(map);
    }

    /**
     * Sends new on-work and off-work times for the current project. The stored setting is updated
     * with the given strings only after the response unwraps without error, and the unwrapped
     * string is what gets emitted.
     */
    @Override
    public Flowable<String> setTimeRule(final String onworkTime, final String offworkTime) {
        Intrinsics.checkParameterIsNotNull((Object)onworkTime, "onworkTime");
        Intrinsics.checkParameterIsNotNull((Object)offworkTime, "offworkTime");
        final AddAttendanceTimeRuleRequest addAttendanceTimeRuleRequest = new AddAttendanceTimeRuleRequest(this.getProjectId(), onworkTime, offworkTime);
        final Flowable<String> doOnNext = this.apiService.addAttendanceTimeRule(addAttendanceTimeRuleRequest).map((Function)new ResponseUnwrapper()).doOnNext((Consumer)new Consumer<String>() {
            @Override
            public final void accept(final String s) {
                final AttendanceSetting attendanceSetting = AttendanceRepositoryImpl.this.appPreferences.getAttendanceSetting();
                if (attendanceSetting != null) {
                    attendanceSetting.setOnworkTime(onworkTime);
                    attendanceSetting.setOffworkTime(offworkTime);
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object)doOnNext, "apiService.addAttendance\u2026ffworkTime)\n            }");
        return SchedulerExtensions.applySingleSchedulers(doOnNext);
    }

    /**
     * Fetches the current project's rule and applies it to the stored setting through applyRule
     * before each subscriber sees it, so the local times and positions follow the server.
     */
    @Override
    public Flowable<AttendanceRule> getAttendanceRule() {
        final Flowable<AttendanceRule> doOnNext = this.apiService.getAttendanceRule(this.getProjectId()).map((Function)new GenericUnwrapper<AttendanceRule>()).doOnNext(new Consumer<AttendanceRule>() {
            @Override
            public final void accept(final AttendanceRule attendanceRule) {
                AttendanceRepositoryImpl.this.applyRule(attendanceRule);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object)doOnNext, "apiService.getAttendance\u2026nceRule(it)\n            }");
        return SchedulerExtensions.applySingleSchedulers(doOnNext);
    }

    @Override
    public Flowable<HomePage> refreshHomePage() {
        // Fetches the home page and caches its three statistics, so getCachedHomePage can rebuild the
        // page later without the network. Inserts are skipped when no database is present.
        final Flowable<HomePage> doOnNext = this.apiService.getAttendanceHomePage().map((Function)new GenericUnwrapper<HomePage>()).doOnNext((Consumer)new Consumer<HomePage>() {
            @Override
            public final void accept(final HomePage homePage) {
                final AppDatabase database = AttendanceRepositoryImpl.this.databaseManager.getDatabase();
                if (database != null) {
                    // The three statistics are written before the page is emitted. An exception
                    // from any write ends the stream with that error, and writes made before it
                    // stay in place.
                    database.getProjectStatisticDao().replace(homePage.getProjectStatistic());
                    database.getUserStatisticDao().replace(homePage.getUserStatistic());
                    database.getTaskStatisticDao().replace(homePage.getTaskStatistic());
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object)doOnNext, "apiService.getHomePageDa\u2026kStatistic)\n            }");
        return SchedulerExtensions.applySingleSchedulers(doOnNext);
    }

    /**
     * Fetches the details of one attendance result by id from the server, with no project id and
     * no caching.
     */
    @Override
    public Flowable<AttendanceDetail> getAttendanceResultDetail(final long id) {
        final Flowable<AttendanceDetail> map = this.apiService.getAttendanceResultDetail(id).map((Function)new GenericUnwrapper<AttendanceDetail>());
        Intrinsics.checkExpressionValueIsNotNull((Object)map, "apiService.getAttendance\u2026   .map(ResponseMapper())");
        return SchedulerExtensions.applySingleSchedulers(map);
    }
}
