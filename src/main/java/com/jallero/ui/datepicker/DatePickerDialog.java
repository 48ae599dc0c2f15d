/*
 * Shows a date picker in a bottom sheet. cancelTv just dismisses. okTv turns the picker's year,
 * month and day into a Date, hands it to the callback that newInstance put on the instance, and
 * then dismisses.
 */
package com.jallero.ui.datepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jallero.construction.assistant.R;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bottom sheet to pick a day (today preselected). "确定" hands the day, at 00:00 local time, to
 * the callback and closes.
 */
public final class DatePickerDialog extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion();

    private Function1<? super Date, Unit> callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.date_picker_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final DatePicker datePicker = view.findViewById(R.id.datePicker);
        view.findViewById(R.id.cancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.okTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // clear() zeroes every field first; without it the hour, minutes, seconds and
                // milliseconds of now would stay in the result.
                calendar.clear();
                // DatePicker months count from 0 like Calendar's, so 5 March gives month 2 and
                // passes straight through.
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                // With no callback set, okTv still closes the sheet.
                if (callback != null) {
                    callback.invoke(calendar.getTime());
                }
                dismiss();
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public final DatePickerDialog newInstance(Function1<? super Date, Unit> callback) {
            DatePickerDialog dialog = new DatePickerDialog();
            // The callback lives only on this instance, not in the arguments bundle, so a sheet
            // recreated by the system has none.
            dialog.callback = callback;
            return dialog;
        }
    }
}
