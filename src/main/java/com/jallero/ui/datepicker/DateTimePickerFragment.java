/*
 * Bottom sheet that turns a chosen day and 24-hour time into one Date and hands it to the callback
 * given to Companion.newInstance. The caller's which, otherBound and callback sit in plain fields.
 * onViewCreated uses otherBound twice: first to grey out days on the wrong side of it, then on OK
 * to reject a time that falls on an allowed day but on the wrong side of the bound. Cancel and an
 * accepted OK dismiss the sheet; a rejected OK leaves it open with a toast.
 */
package com.jallero.ui.datepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jallero.construction.assistant.R;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bottom sheet to pick a day and a time (minutes) for one end of a range. {@code which} 0 picks
 * the begin, 1 the end; {@code otherBound}, the other end if already set, bounds the choice so
 * that begin is never after end.
 */
public final class DateTimePickerFragment extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion();

    /**
     * Only 0 counts as the begin; any other value of which is handled as the end.
     */
    private static final int BEGIN = 0;

    private int which;
    private Date otherBound;
    private Function1<? super Date, Unit> callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.date_time_picker_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final DatePicker datePicker = view.findViewById(R.id.datePicker);
        final TimePicker timePicker = view.findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);
        // The date limit works on whole days only. With the end at 10:00 on the 5th, the begin
        // picker still offers the 5th, so the time itself is checked on OK.
        if (otherBound != null) {
            if (which == BEGIN) {
                datePicker.setMaxDate(otherBound.getTime());
            } else {
                datePicker.setMinDate(otherBound.getTime());
            }
        }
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
                // clear() zeroes the seconds and milliseconds, so the Date is exactly the chosen
                // minute; without it the current seconds would leak in and shift the comparisons
                // below.
                calendar.clear();
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                Date date = calendar.getTime();
                // A time equal to the bound passes here: begin 10:00 with end 10:00 is accepted,
                // and LeaveViewModel.submit refuses it later. Example: end 10:00 on the 5th and
                // begin picked as 11:00 the same day gives after() true, so the toast shows and
                // the sheet stays open.
                if (otherBound != null && (which == BEGIN ? date.after(otherBound) : date.before(otherBound))) {
                    Toast.makeText(requireContext(), which == BEGIN ? "开始时间不能晚于结束时间" : "结束时间不能早于开始时间",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                if (callback != null) {
                    callback.invoke(date);
                }
                dismiss();
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public final DateTimePickerFragment newInstance(int which, Date otherBound, Function1<? super Date, Unit> callback) {
            DateTimePickerFragment fragment = new DateTimePickerFragment();
            fragment.which = which;
            fragment.otherBound = otherBound;
            fragment.callback = callback;
            return fragment;
        }
    }
}
