/*
 * Bottom-sheet picker for a time of day, built from three number pickers: a two-entry half-day
 * selector, twelve hours and sixty minutes. Build it through Companion.create, which stores the
 * callback on the new fragment. When the user confirms, the choice is converted to 24-hour
 * HH:mm:00 text, passed to that callback, and the sheet closes. Cancelling dismisses it without
 * calling back. Views are looked up through a per-fragment cache that is emptied when the view is
 * destroyed.
 */
package com.jallero.ui.attendance.settings.time;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jallero.construction.assistant.R;
import com.jallero.widget.NumberPickerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.HashMap;

public final class TimePickerDialogFragment extends BottomSheetDialogFragment {

    /**
     * Id-to-view cache for the current view hierarchy; it is cleared in onDestroyView so views
     * from a destroyed layout are not reused.
     */
    private HashMap viewCache;
    /**
     * Set only through setCallback. If the framework recreates the fragment with its no-argument
     * constructor, this field starts null, and confirm then only dismisses.
     */
    private Function1<? super String, Unit> callback;
    public static final TimePickerDialogFragment.Companion Companion = new TimePickerDialogFragment.Companion(null);

    private final void setupRangePicker() {
        NumberPickerView rangePicker = (NumberPickerView)this.findCachedView(R.id.rangePicker);
        
        Intrinsics.checkNotNullExpressionValue(rangePicker, "rangePicker");
        // Index 0 is the first half of the day and index 1 the second; the confirm handler adds 12
        // hours for any non-zero value.
        rangePicker.setDisplayedValues(new String[]{"上午", "下午"});

        NumberPickerView rangePickerMin = (NumberPickerView)this.findCachedView(R.id.rangePicker);
        Intrinsics.checkNotNullExpressionValue(rangePickerMin, "rangePicker");
        rangePickerMin.setMinValue(0);

        NumberPickerView rangePickerMax = (NumberPickerView)this.findCachedView(R.id.rangePicker);
        Intrinsics.checkNotNullExpressionValue(rangePickerMax, "rangePicker");
        rangePickerMax.setMaxValue(1);
    }

    private final void setupHourPicker() {
        // Entries 00 to 11, so the picker value equals the hour within the half day; with the
        // second half selected, 12 is added, giving 12 to 23.
        String[] hours = new String[12];
        int index = 0;
        for(int count = hours.length; index < count; ++index) {
            StringCompanionObject companion = StringCompanionObject.INSTANCE;
            Object[] args = new Object[]{index};
            String text = String.format("%02d", args);
            Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
            hours[index] = text;
        }

        NumberPickerView hourPicker = (NumberPickerView)this.findCachedView(R.id.hourPicker);
        Intrinsics.checkNotNullExpressionValue(hourPicker, "hourPicker");
        hourPicker.setDisplayedValues(hours);

        NumberPickerView hourPickerMin = (NumberPickerView)this.findCachedView(R.id.hourPicker);
        Intrinsics.checkNotNullExpressionValue(hourPickerMin, "hourPicker");
        hourPickerMin.setMinValue(0);

        NumberPickerView hourPickerMax = (NumberPickerView)this.findCachedView(R.id.hourPicker);
        Intrinsics.checkNotNullExpressionValue(hourPickerMax, "hourPicker");
        // The max value is the last index, 11, so every value maps to a displayed entry.
        hourPickerMax.setMaxValue(hours.length - 1);
    }

    private final void setupMinutePicker() {
        // Minutes 00 to 59, with the picker value equal to the minute.
        String[] minutes = new String[60];
        int index = 0;
        for(int count = minutes.length; index < count; ++index) {
            StringCompanionObject companion = StringCompanionObject.INSTANCE;
            Object[] args = new Object[]{index};
            String text = String.format("%02d", args);
            Intrinsics.checkNotNullExpressionValue(text, "java.lang.String.format(format, *args)");
            minutes[index] = text;
        }

        NumberPickerView minutePicker = (NumberPickerView)this.findCachedView(R.id.minutePicker);
        Intrinsics.checkNotNullExpressionValue(minutePicker, "minutePicker");
        minutePicker.setDisplayedValues(minutes);

        NumberPickerView minutePickerMin = (NumberPickerView)this.findCachedView(R.id.minutePicker);
        Intrinsics.checkNotNullExpressionValue(minutePickerMin, "minutePicker");
        minutePickerMin.setMinValue(0);

        NumberPickerView minutePickerMax = (NumberPickerView)this.findCachedView(R.id.minutePicker);
        Intrinsics.checkNotNullExpressionValue(minutePickerMax, "minutePicker");
        minutePickerMax.setMaxValue(minutes.length - 1);
    }

    /**
     * Static setter used by Companion.create; it replaces any earlier callback.
     */
    public static final void setCallback(TimePickerDialogFragment fragment, Function1 callback) {
        fragment.callback = callback;
    }

    /**
     * Returns null before the view exists or after it is destroyed. A view that is not found is
     * cached as null and looked up again on the next call.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final Function1<String, Unit> getCallback() {
        return (Function1<String, Unit>) this.callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.attendance_settings_time_picker, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so a later view hierarchy gets fresh lookups.
        this.clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Pickers are configured here, after the view exists, because findCachedView needs
        // getView.
        this.setupRangePicker();
        this.setupHourPicker();
        this.setupMinutePicker();
        TextView textView = (TextView)this.findCachedView(R.id.cancelTv);
        View.OnClickListener listener = (View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                TimePickerDialogFragment.this.dismiss();
            }
        });
        textView.setOnClickListener(listener);
        textView = (TextView)this.findCachedView(R.id.okTv);
        listener = (View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                NumberPickerView rangePicker = (NumberPickerView)TimePickerDialogFragment.this.findCachedView(R.id.rangePicker);
                Intrinsics.checkNotNullExpressionValue(rangePicker, "rangePicker");
                boolean afternoon = false;
                int hour;
                // Worked example: the second half (value 1), hour value 3 and minute value 5 give
                // hour 15 and the text 15:05:00; the first half with the same values gives
                // 03:05:00.
                if(rangePicker.getValue() != 0) {
                    afternoon = true;
                }

                if(afternoon) {
                    NumberPickerView hourPicker = (NumberPickerView)TimePickerDialogFragment.this.findCachedView(R.id.hourPicker);
                    Intrinsics.checkNotNullExpressionValue(hourPicker, "hourPicker");
                    hour = hourPicker.getValue() + 12;
                } else {
                    NumberPickerView hourPicker = (NumberPickerView)TimePickerDialogFragment.this.findCachedView(R.id.hourPicker);
                    Intrinsics.checkNotNullExpressionValue(hourPicker, "hourPicker");
                    hour = hourPicker.getValue();
                }

                NumberPickerView minutePicker = (NumberPickerView)TimePickerDialogFragment.this.findCachedView(R.id.minutePicker);
                Intrinsics.checkNotNullExpressionValue(minutePicker, "minutePicker");
                int minute = minutePicker.getValue();
                Function1<String, Unit> callback = TimePickerDialogFragment.this.getCallback();
                  // A null callback skips the result, but the sheet is still dismissed below.
                  if (callback != null){
                    StringCompanionObject hourCompanion = StringCompanionObject.INSTANCE;
                    Object[] args = new Object[]{hour};
                    String hourText = String.format("%02d", args);
                    Intrinsics.checkNotNullExpressionValue(hourText, "java.lang.String.format(format, *args)");
                    StringCompanionObject minuteCompanion = StringCompanionObject.INSTANCE;
                    args = new Object[]{minute};
                    String minuteText = String.format("%02d", args);
                    Intrinsics.checkNotNullExpressionValue(minuteText, "java.lang.String.format(format, *args)");
                    // Seconds are always 00; hours and minutes are zero-padded to two digits.
                    callback.invoke(hourText + ":" + minuteText + ":00");

                    
                  }


                
                TimePickerDialogFragment.this.dismiss();
            }
        });
        textView.setOnClickListener(listener);
    }
    

    public void clearCachedViews() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public static final class Companion {
        /**
         * Builds a fresh fragment and sets its callback; the confirm handler reads the callback
         * only when it is clicked.
         */
        public final  TimePickerDialogFragment create(Function1<? super String, Unit> func) {
            Intrinsics.checkNotNullParameter(func, "func");
            TimePickerDialogFragment fragment = new TimePickerDialogFragment();
            TimePickerDialogFragment.setCallback(fragment, func);
            return fragment;
        }

        private Companion() {
        }

        /**
         * Constructor that takes Kotlin's default-argument marker, used for the static Companion
         * field; it only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
