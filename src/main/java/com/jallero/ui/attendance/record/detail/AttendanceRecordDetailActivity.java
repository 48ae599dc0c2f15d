/*
 * Shows the details of one attendance record. onCreate reads the record id from the "id" extra and
 * closes the screen when it is missing. Otherwise it observes the view model's LiveData before
 * asking it to load the record: Loading shows a progress dialog and hides the content, Success
 * dismisses the dialog, shows the content and calls bindRecord, and Error only dismisses the
 * dialog. bindRecord fills the date, the person, the first leave entry and the on-work and
 * off-work sections, each with its own sign time, status labels, location, remark and an optional
 * photo that opens the image viewer. Every view lookup goes through findView, which keeps each
 * view in viewCache by id.
 */
package com.jallero.ui.attendance.record.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;

import com.jallero.construction.assistant.R;
import com.jallero.repository.Result;
import com.jallero.util.ImageViewKt;
import com.jallero.util.IntentUtils;
import com.jallero.util.ViewKt;
import com.app.new_.AttendanceDetail;
import com.jallero.ui.base.BaseActivity;
import com.jallero.ui.image.ImageViewerActivity;
import com.jallero.widget.TitleBar;
import com.jallero.widget.rc.RCImageView;

import java.util.ArrayList;
import java.util.HashMap;

public final class AttendanceRecordDetailActivity extends BaseActivity {
    /**
     * Static holder, so callers build the launch intent through
     * AttendanceRecordDetailActivity.Companion.createIntent.
     */
    public static final Companion Companion = new Companion();
    // The view model is resolved through Koin on first access.
    private final kotlin.Lazy viewModelLazy = kotlin.LazyKt.lazy((kotlin.jvm.functions.Function0) () ->
            org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(this,
                    kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AttendanceRecordDetailViewModel.class),
                    (org.koin.core.qualifier.Qualifier) null,
                    (kotlin.jvm.functions.Function0) null));
    /**
     * Raw map from boxed view id to View, created on the first findView call and kept while the
     * activity exists.
     */
    private HashMap viewCache;

    /**
     * Returns the detail view model resolved through viewModelLazy.
     */
    private final AttendanceRecordDetailViewModel getViewModel() {
        return (AttendanceRecordDetailViewModel) viewModelLazy.getValue();
    }

    /**
     * The tapped view, the list of URLs and the URL to show first go to the viewer; bindRecord
     * sets each photo's transition name to its URL before a click can reach here.
     */
    private final void openImage(View view, ArrayList<String> imageList, String currentUrl) {
        ImageViewerActivity.Companion.start(this, view, imageList, currentUrl);
    }

    /**
     * Each label is toggled on its own: the normal label shows only when both flags are true, the
     * time label when the time flag is false and the location label when the location flag is
     * false. For example, isCurrentTime false and isCurrentLocation true leave only the time label
     * visible. A null state returns without touching visibility.
     */
    private final void bindOnworkState(AttendanceDetail.Onwork state) {
        if (state == null) {
            return;
        }

        TextView normalTv = (TextView) this.findView(R.id.onworkStateNormalTv);
        ViewKt.setVisibleOrGone(normalTv, state.isCurrentLocation() && state.isCurrentTime());
        TextView timeTv = (TextView) this.findView(R.id.onworkStateTimeTv);
        ViewKt.setVisibleOrGone(timeTv, !state.isCurrentTime());
        TextView locationTv = (TextView) this.findView(R.id.onworkStateLocationTv);
        ViewKt.setVisibleOrGone(locationTv, !state.isCurrentLocation());
    }

    /**
     * Same visibility rules as bindOnworkState, applied to the off-work label ids.
     */
    private final void bindOffworkState(AttendanceDetail.Offwork state) {
        if (state == null) {
            return;
        }

        TextView normalTv = (TextView) this.findView(R.id.offworkStateNormalTv);
        ViewKt.setVisibleOrGone(normalTv, state.isCurrentLocation() && state.isCurrentTime());
        TextView timeTv = (TextView) this.findView(R.id.offworkStateTimeTv);
        ViewKt.setVisibleOrGone(timeTv, !state.isCurrentTime());
        TextView locationTv = (TextView) this.findView(R.id.offworkStateLocationTv);
        ViewKt.setVisibleOrGone(locationTv, !state.isCurrentLocation());
    }

    /**
     * Called only from the Success branch of the observer in onCreate, with the data of that
     * result.
     */
    private final void bindRecord(AttendanceDetail record) {
        TextView dateTv = (TextView) this.findView(R.id.dateTv);
        dateTv.setText(String.valueOf(DateFormat.format((CharSequence) "yyyy/MM/dd", record.getAttendanceDate())));
        TextView userTv = (TextView) this.findView(R.id.userTv);
        // The label is a fixed prefix followed by the user name.
        userTv.setText("\u8003\u52e4\u4eba\u5458:" + record.getUserName());
        // Only the first holiday record is shown, even when the list holds more than one. An empty
        // list hides the whole leave layout.
        if (!record.getHolidayRecords().isEmpty()) {
            View leaveLayout = this.findView(R.id.leaveLayout);
            ViewKt.setVisible(leaveLayout);
            AttendanceDetail.HolidayRecord holiday = (AttendanceDetail.HolidayRecord) kotlin.collections.CollectionsKt.first(record.getHolidayRecords());
            TextView leaveTypeTv = (TextView) this.findView(R.id.leaveTypeTv);
            leaveTypeTv.setText(holiday.getType());
            TextView beginDateTv = (TextView) this.findView(R.id.beginDateTv);
            beginDateTv.setText(DateFormat.format((CharSequence) "yyyy/MM/dd HH:mm", holiday.getStartTime()));
            TextView endDateTv = (TextView) this.findView(R.id.endDateTv);
            endDateTv.setText(DateFormat.format((CharSequence) "yyyy/MM/dd HH:mm", holiday.getEndTime()));
        } else {
            View leaveLayout = this.findView(R.id.leaveLayout);
            ViewKt.setGone(leaveLayout);
        }

        final AttendanceDetail.Onwork onwork = record.getOnwork();
        if (onwork != null) {
            // A sign time of 0 is treated as not signed, so the time view keeps whatever text it
            // already had.
            if (onwork.getSignTime() != 0L) {
                TextView onworkTimeTv = (TextView) this.findView(R.id.onworkTimeTv);
                onworkTimeTv.setText(DateFormat.format((CharSequence) "HH:mm", onwork.getSignTime()));
            }

            this.bindOnworkState(onwork);
            TextView sortLocationTv = (TextView) this.findView(R.id.onworkSortLocationTv);
            sortLocationTv.setText(onwork.getShortLocationName());
            TextView locationTv = (TextView) this.findView(R.id.onworkLocationTv);
            locationTv.setText(onwork.getLocationName());
            TextView descTv = (TextView) this.findView(R.id.onworkDescTv);
            // The remark line is a fixed prefix followed by the remark, or by a fixed placeholder
            // when the remark is null.
            StringBuilder builder = new StringBuilder().append("\u5907\u6ce8:");
            String remark = onwork.getRemark();
            descTv.setText(builder.append(remark == null ? "(\u65e0)" : remark).toString());
            // The photo is shown only when a URL exists; otherwise the image view keeps its layout
            // visibility. The URL is also used as the transition name, and a click opens the
            // viewer with a one-item list holding that URL.
            if (onwork.getImageUrl() != null) {
                RCImageView onWorkIv = (RCImageView) this.findView(R.id.onWorkIv);
                ViewKt.setVisible(onWorkIv);
                ImageViewKt.loadImage$default((RCImageView) this.findView(R.id.onWorkIv),
                        onwork.getImageUrl(), 0, 0, 6, null);
                ViewCompat.setTransitionName((RCImageView) this.findView(R.id.onWorkIv), onwork.getImageUrl());
                ((RCImageView) this.findView(R.id.onWorkIv)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The URL is read from onwork again at click time; onwork is final so the
                        // listener can capture it.
                        openImage(it, kotlin.collections.CollectionsKt.arrayListOf(new String[]{onwork.getImageUrl()}), onwork.getImageUrl());
                    }
                });
            }
        } else {
            // With no on-work entry, the time shows a fixed placeholder and the location, remark
            // and photo views are hidden. The status labels are left as they are.
            TextView onworkTimeTv = (TextView) this.findView(R.id.onworkTimeTv);
            onworkTimeTv.setText("\u65e0");
            TextView sortLocationTv = (TextView) this.findView(R.id.onworkSortLocationTv);
            ViewKt.setGone(sortLocationTv);
            TextView locationTv = (TextView) this.findView(R.id.onworkLocationTv);
            ViewKt.setGone(locationTv);
            TextView descTv = (TextView) this.findView(R.id.onworkDescTv);
            ViewKt.setGone(descTv);
            RCImageView onWorkIv = (RCImageView) this.findView(R.id.onWorkIv);
            ViewKt.setGone(onWorkIv);
        }

        final AttendanceDetail.Offwork offwork = record.getOffwork();
        if (offwork != null) {
            // Off-work binding mirrors the on-work branch above, including the rule that a sign
            // time of 0 leaves the view's text unchanged.
            if (offwork.getSignTime() != 0L) {
                TextView offworkTimeTv = (TextView) this.findView(R.id.offworkTimeTv);
                offworkTimeTv.setText(DateFormat.format((CharSequence) "HH:mm", offwork.getSignTime()));
            }

            this.bindOffworkState(offwork);
            TextView locationTv = (TextView) this.findView(R.id.offworkLocationTv);
            locationTv.setText(offwork.getLocationName());
            TextView sortLocationTv = (TextView) this.findView(R.id.offworkSortLocationTv);
            sortLocationTv.setText(offwork.getShortLocationName());
            TextView descTv = (TextView) this.findView(R.id.offworkDescTv);
            StringBuilder builder = new StringBuilder().append("\u5907\u6ce8:");
            String remark = offwork.getRemark();
            descTv.setText(builder.append(remark == null ? "(\u65e0)" : remark).toString());
            // As on-work: the photo is shown only for a non-null URL, with the URL used as the
            // transition name and as the single image passed to the viewer.
            if (offwork.getImageUrl() != null) {
                RCImageView offWorkIv = (RCImageView) this.findView(R.id.offWorkIv);
                ViewKt.setVisible(offWorkIv);
                ViewCompat.setTransitionName((RCImageView) this.findView(R.id.offWorkIv), offwork.getImageUrl());
                ImageViewKt.loadImage$default((RCImageView) this.findView(R.id.offWorkIv),
                        offwork.getImageUrl(), 0, 0, 6, null);
                ((RCImageView) this.findView(R.id.offWorkIv)).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                openImage(it, kotlin.collections.CollectionsKt.arrayListOf(new String[]{offwork.getImageUrl()}), offwork.getImageUrl());
                            }
                        });
            }
        } else {
            // With no off-work entry, the same placeholder and hidden views are used as in the
            // on-work case.
            TextView offworkTimeTv = (TextView) this.findView(R.id.offworkTimeTv);
            offworkTimeTv.setText("\u65e0");
            TextView sortLocationTv = (TextView) this.findView(R.id.offworkSortLocationTv);
            ViewKt.setGone(sortLocationTv);
            TextView locationTv = (TextView) this.findView(R.id.offworkLocationTv);
            ViewKt.setGone(locationTv);
            TextView descTv = (TextView) this.findView(R.id.offworkDescTv);
            ViewKt.setGone(descTv);
            RCImageView offWorkIv = (RCImageView) this.findView(R.id.offWorkIv);
            ViewKt.setGone(offWorkIv);
        }

    }

    // Caches looked-up views by id.
    @Override
    public View findView(int id) {
        // The map is created on the first call instead of at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // Ids not yet in the map are looked up with findViewById and stored. A null result is
        // stored too, but get returns null for it, so that id is looked up again on each later
        // call.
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
        TitleBar titleBar = (TitleBar) this.findView(R.id.titleBar);
        this.setupTitleBar(titleBar);
        // -1 marks a missing extra; createIntent writes the id as a long under the same "id" key.
        long id = this.getIntent().getLongExtra("id", -1L);
        if (id != -1L) {
            // The observer is registered before loadRecord, so values set by the load are
            // observed; LiveData delivers them once the activity is active.
            this.getViewModel().getRecord().observe(this, new Observer<Result<AttendanceDetail>>() {
                @Override
                public final void onChanged(Result<AttendanceDetail> it) {
                    if (it instanceof Result.Loading) {
                        BaseActivity.showProgressDialog$default(AttendanceRecordDetailActivity.this, null, 1, null);
                        // The content stays hidden while loading, so empty layout fields are not
                        // shown before bindRecord fills them.
                        View contentView = AttendanceRecordDetailActivity.this.findView(R.id.contentView);
                        ViewKt.setGone(contentView);
                    } else if (it instanceof Result.Success) {
                        AttendanceRecordDetailActivity.this.dismissProgressDialog();
                        View contentView = AttendanceRecordDetailActivity.this.findView(R.id.contentView);
                        ViewKt.setVisible(contentView);
                        AttendanceRecordDetailActivity.this.bindRecord((AttendanceDetail) ((Result.Success) it).getData());
                    } else if (it instanceof Result.Error) {
                        // On error only the dialog is dismissed; the content stays hidden and no
                        // message is shown here.
                        AttendanceRecordDetailActivity.this.dismissProgressDialog();
                    }

                }
            });
            AttendanceRecordDetailViewModel viewModel = this.getViewModel();
            viewModel.loadRecord(id);
        } else {
            // Without a valid id there is nothing to load, so the screen closes at once.
            this.finish();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Builds an explicit intent for this activity with the id stored under "id", which
         * onCreate reads back with getLongExtra.
         */
        public final Intent createIntent(Context context, long id) {
            return IntentUtils.createIntent(context, AttendanceRecordDetailActivity.class,
                    new kotlin.Pair[]{kotlin.TuplesKt.to("id", id)});
        }
    }
}
