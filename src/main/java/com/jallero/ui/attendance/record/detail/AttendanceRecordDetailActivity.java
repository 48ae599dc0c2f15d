package com.jallero.ui.attendance.record.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.core.case_.final_;
import androidx.lifecycle.Observer;

import com.jallero.AppIds;
import com.jallero.repository.Result;
import com.jallero.ext.ImageViewKt;
import com.jallero.ext.IntentUtils;
import com.jallero.ext.ViewKt;
import com.app.new_.AttendanceDetail;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.image.ImageViewerActivity;
import com.jallero.widget.TitleBar;
import com.jallero.widget.rc.RCImageView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one attendance record whose id comes from the "id" extra; the activity finishes at once
 * when that extra is absent.
 */
public final class AttendanceRecordDetailActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    // The view model is resolved through Koin on first access.
    private final if_.if__2 viewModelLazy = if_.for__2.do__5((if_.new_.do_.do__2) () ->
            org.koin.androidx.do_.if_.do_.do__2.do__5(this,
                    if_.new_.if_.class_.do__6(AttendanceRecordDetailViewModel.class),
                    (org.koin.if_.case_.do__2) null,
                    (if_.new_.do_.do__2) null));
    /**
     * Created on the first findView call.
     */
    private HashMap viewCache;

    /**
     * Despite its name, returns the detail view model resolved through viewModelLazy.
     */
    private final AttendanceRecordDetailViewModel registerMessageReceiver() {
        return (AttendanceRecordDetailViewModel) viewModelLazy.do__5();
    }

    private final void openImage(View view, ArrayList<String> imageList, String currentUrl) {
        ImageViewerActivity.Companion.open(this, view, imageList, currentUrl);
    }

    /**
     * Null leaves the views untouched. The normal label shows only when both location and time
     * match; the time and location labels switch independently, so both can show together.
     */
    private final void bindOnworkState(AttendanceDetail.Onwork state) {
        if (state == null) {
            return;
        }

        TextView normalTv = (TextView) this.findView(AppIds.Id.onworkStateNormalTv);
        ViewKt.setVisibleOrGone(normalTv, state.isCurrentLocation() && state.isCurrentTime());
        TextView timeTv = (TextView) this.findView(AppIds.Id.onworkStateTimeTv);
        ViewKt.setVisibleOrGone(timeTv, !state.isCurrentTime());
        TextView locationTv = (TextView) this.findView(AppIds.Id.onworkStateLocationTv);
        ViewKt.setVisibleOrGone(locationTv, !state.isCurrentLocation());
    }

    /**
     * Mirrors bindOnworkState for the off-work views; null leaves them untouched.
     */
    private final void bindOffworkState(AttendanceDetail.Offwork state) {
        if (state == null) {
            return;
        }

        TextView normalTv = (TextView) this.findView(AppIds.Id.offworkStateNormalTv);
        ViewKt.setVisibleOrGone(normalTv, state.isCurrentLocation() && state.isCurrentTime());
        TextView timeTv = (TextView) this.findView(AppIds.Id.offworkStateTimeTv);
        ViewKt.setVisibleOrGone(timeTv, !state.isCurrentTime());
        TextView locationTv = (TextView) this.findView(AppIds.Id.offworkStateLocationTv);
        ViewKt.setVisibleOrGone(locationTv, !state.isCurrentLocation());
    }

    private final void bindRecord(AttendanceDetail record) {
        TextView dateTv = (TextView) this.findView(AppIds.Id.dateTv);
        dateTv.setText(String.valueOf(DateFormat.format((CharSequence) "yyyy/MM/dd", record.getAttendanceDate())));
        TextView userTv = (TextView) this.findView(AppIds.Id.userTv);
        userTv.setText("\u8003\u52e4\u4eba\u5458:" + record.getUserName());
        // The leave section is shown only when at least one holiday record exists, and only one of
        // them is displayed; otherwise it is hidden.
        if (!record.getHolidayRecords().isEmpty()) {
            View leaveLayout = this.findView(AppIds.Id.leaveLayout);
            ViewKt.setVisible(leaveLayout);
            AttendanceDetail.HolidayRecord holiday = (AttendanceDetail.HolidayRecord) if_.do_.case_.for__5(record.getHolidayRecords());
            TextView leaveTypeTv = (TextView) this.findView(AppIds.Id.leaveTypeTv);
            leaveTypeTv.setText(holiday.getType());
            TextView beginDateTv = (TextView) this.findView(AppIds.Id.beginDateTv);
            beginDateTv.setText(DateFormat.format((CharSequence) "yyyy/MM/dd HH:mm", holiday.getStartTime()));
            TextView endDateTv = (TextView) this.findView(AppIds.Id.endDateTv);
            endDateTv.setText(DateFormat.format((CharSequence) "yyyy/MM/dd HH:mm", holiday.getEndTime()));
        } else {
            View leaveLayout = this.findView(AppIds.Id.leaveLayout);
            ViewKt.setGone(leaveLayout);
        }

        final AttendanceDetail.Onwork onwork = record.getOnwork();
        if (onwork != null) {
            // A sign time of 0 is treated as not signed, and the time view keeps its current text.
            if (onwork.getSignTime() != 0L) {
                TextView onworkTimeTv = (TextView) this.findView(AppIds.Id.onworkTimeTv);
                onworkTimeTv.setText(DateFormat.format((CharSequence) "HH:mm", onwork.getSignTime()));
            }

            this.bindOnworkState(onwork);
            TextView sortLocationTv = (TextView) this.findView(AppIds.Id.onworkSortLocationTv);
            sortLocationTv.setText(onwork.getShortLocationName());
            TextView locationTv = (TextView) this.findView(AppIds.Id.onworkLocationTv);
            locationTv.setText(onwork.getLocationName());
            TextView descTv = (TextView) this.findView(AppIds.Id.onworkDescTv);
            StringBuilder builder = new StringBuilder().append("\u5907\u6ce8:");
            String remark = onwork.getRemark();
            // A null remark shows the fallback text after the label instead of "null".
            descTv.setText(builder.append(remark == null ? "(\u65e0)" : remark).toString());
            // The image view is made visible only when a URL exists; with a null URL its
            // visibility is not changed here.
            if (onwork.getImageUrl() != null) {
                RCImageView onWorkIv = (RCImageView) this.findView(AppIds.Id.onWorkIv);
                ViewKt.setVisible(onWorkIv);
                ImageViewKt.loadImage$default((RCImageView) this.findView(AppIds.Id.onWorkIv),
                        onwork.getImageUrl(), 0, 0, 6, null);
                final_.do__21((RCImageView) this.findView(AppIds.Id.onWorkIv), onwork.getImageUrl());
                ((RCImageView) this.findView(AppIds.Id.onWorkIv)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The viewer gets a one-element list holding this URL, which is also the
                        // current image.
                        openImage(it, if_.do_.case_.for__4(new String[]{onwork.getImageUrl()}), onwork.getImageUrl());
                    }
                });
            }
        } else {
            // Without an on-work entry, the time shows fallback text and the location, remark and
            // image views are hidden.
            TextView onworkTimeTv = (TextView) this.findView(AppIds.Id.onworkTimeTv);
            onworkTimeTv.setText("\u65e0");
            TextView sortLocationTv = (TextView) this.findView(AppIds.Id.onworkSortLocationTv);
            ViewKt.setGone(sortLocationTv);
            TextView locationTv = (TextView) this.findView(AppIds.Id.onworkLocationTv);
            ViewKt.setGone(locationTv);
            TextView descTv = (TextView) this.findView(AppIds.Id.onworkDescTv);
            ViewKt.setGone(descTv);
            RCImageView onWorkIv = (RCImageView) this.findView(AppIds.Id.onWorkIv);
            ViewKt.setGone(onWorkIv);
        }

        // Same handling as the on-work branch, applied to the off-work views.
        final AttendanceDetail.Offwork offwork = record.getOffwork();
        if (offwork != null) {
            if (offwork.getSignTime() != 0L) {
                TextView offworkTimeTv = (TextView) this.findView(AppIds.Id.offworkTimeTv);
                offworkTimeTv.setText(DateFormat.format((CharSequence) "HH:mm", offwork.getSignTime()));
            }

            this.bindOffworkState(offwork);
            TextView locationTv = (TextView) this.findView(AppIds.Id.offworkLocationTv);
            locationTv.setText(offwork.getLocationName());
            TextView sortLocationTv = (TextView) this.findView(AppIds.Id.offworkSortLocationTv);
            sortLocationTv.setText(offwork.getShortLocationName());
            TextView descTv = (TextView) this.findView(AppIds.Id.offworkDescTv);
            StringBuilder builder = new StringBuilder().append("\u5907\u6ce8:");
            String remark = offwork.getRemark();
            descTv.setText(builder.append(remark == null ? "(\u65e0)" : remark).toString());
            // As with on-work, a null URL leaves the image view's visibility unchanged.
            if (offwork.getImageUrl() != null) {
                RCImageView offWorkIv = (RCImageView) this.findView(AppIds.Id.offWorkIv);
                ViewKt.setVisible(offWorkIv);
                final_.do__21((RCImageView) this.findView(AppIds.Id.offWorkIv), offwork.getImageUrl());
                ImageViewKt.loadImage$default((RCImageView) this.findView(AppIds.Id.offWorkIv),
                        offwork.getImageUrl(), 0, 0, 6, null);
                ((RCImageView) this.findView(AppIds.Id.offWorkIv)).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                openImage(it, if_.do_.case_.for__4(new String[]{offwork.getImageUrl()}), offwork.getImageUrl());
                            }
                        });
            }
        } else {
            TextView offworkTimeTv = (TextView) this.findView(AppIds.Id.offworkTimeTv);
            offworkTimeTv.setText("\u65e0");
            TextView sortLocationTv = (TextView) this.findView(AppIds.Id.offworkSortLocationTv);
            ViewKt.setGone(sortLocationTv);
            TextView locationTv = (TextView) this.findView(AppIds.Id.offworkLocationTv);
            ViewKt.setGone(locationTv);
            TextView descTv = (TextView) this.findView(AppIds.Id.offworkDescTv);
            ViewKt.setGone(descTv);
            RCImageView offWorkIv = (RCImageView) this.findView(AppIds.Id.offWorkIv);
            ViewKt.setGone(offWorkIv);
        }

    }

    // Caches looked-up views by id.
    @Override
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null result is stored, but get then returns null again, so ids with no view are looked
        // up on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.jallero.construction.assistant.R.layout.attendance_record_detail_activity);
        TitleBar titleBar = (TitleBar) this.findView(AppIds.Id.titleBar);
        this.setupTitleBar(titleBar);
        // -1 marks a missing extra, so a real id of -1 also finishes the activity.
        long id = this.getIntent().getLongExtra("id", -1L);
        if (id != -1L) {
            // The observer is bound to this activity's lifecycle and is attached before loadRecord
            // starts the request.
            this.registerMessageReceiver().getRecord().observe(this, new Observer<Result<AttendanceDetail>>() {
                @Override
                public final void onChanged(Result<AttendanceDetail> it) {
                    // Loading hides the content behind the progress dialog. Success reveals it and
                    // binds the record. Error only dismisses the dialog and leaves the content
                    // hidden.
                    if (it instanceof Result.Loading) {
                        BaseActivity.showProgressDialog$default(AttendanceRecordDetailActivity.this, null, 1, null);
                        View contentView = AttendanceRecordDetailActivity.this.findView(AppIds.Id.contentView);
                        ViewKt.setGone(contentView);
                    } else if (it instanceof Result.Success) {
                        AttendanceRecordDetailActivity.this.dismissProgressDialog();
                        View contentView = AttendanceRecordDetailActivity.this.findView(AppIds.Id.contentView);
                        ViewKt.setVisible(contentView);
                        AttendanceRecordDetailActivity.this.bindRecord((AttendanceDetail) ((Result.Success) it).getData());
                    } else if (it instanceof Result.Error) {
                        AttendanceRecordDetailActivity.this.dismissProgressDialog();
                    }

                }
            });
            AttendanceRecordDetailViewModel viewModel = this.registerMessageReceiver();
            viewModel.loadRecord(id);
        } else {
            this.finish();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Puts the id under the "id" key that onCreate reads.
         */
        public final Intent createIntent(Context context, long id) {
            return IntentUtils.createIntent(context, AttendanceRecordDetailActivity.class,
                    new if_.byte__2[]{if_.long_.do__5("id", id)});
        }
    }
}
