/*
 * Bottom sheet for picking a year and month in a window that runs from the current month two years
 * ago to the current month. onViewCreated fills the year picker with the last three years, then
 * the month picker for that year, and each year change refills the months. OK passes the choice,
 * with a 1-based month, to OnDateSelectedListener and closes the sheet.
 */
package com.jallero.ui.main.bench

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallero.construction.assistant.R
import com.jallero.widget.NumberPickerView
import java.util.Calendar

class YearMonthPickerDialog : BottomSheetDialogFragment() {
    private var callback: OnDateSelectedListener? = null
    /**
     * Read once when the dialog is created, so every range below is measured from the same year
     * and month.
     */
    private val calendar = Calendar.getInstance()
    /**
     * These getters call requireView on each access, so they work only while the view exists.
     */
    private val cancelTv get() = requireView().findViewById<View>(R.id.cancelTv)!!
    private val okTv get() = requireView().findViewById<View>(R.id.okTv)!!
    private val yearPicker get() = requireView().findViewById<NumberPickerView>(R.id.yearPicker)!!
    private val monthPicker get() = requireView().findViewById<NumberPickerView>(R.id.monthPicker)!!

    companion object {
        fun newInstance(callback: OnDateSelectedListener): YearMonthPickerDialog {
            val dialog = YearMonthPickerDialog()
            dialog.callback = callback
            return dialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // After the system recreates the dialog, take the listener from the fragment that shows it.
        if (callback == null) {
            callback = parentFragment as? OnDateSelectedListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bench_month_picker, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateYears(calendar.get(Calendar.YEAR))
        populateMonths(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH))

        cancelTv.setOnClickListener {
            dismiss()
        }
        okTv.setOnClickListener {
            // The month picker holds Calendar's 0-based month index, hence the + 1; the year
            // picker's value is the year itself.
            callback?.onDateSelected(
                yearPicker.value,
                monthPicker.value + 1
            )
            dismiss()
        }
    }

    private fun populateYears(year: Int) {
        val currentYear = calendar.get(Calendar.YEAR)
        val list = mutableListOf<String>()
        for (yearIndex in 0..2) {
            list.add((currentYear - 2 + yearIndex).toString())
        }
        // The three labels match the min..max range set next, one label for each value.
        yearPicker.displayedValues = list.toTypedArray()
        yearPicker.minValue = currentYear - 2
        yearPicker.maxValue = currentYear
        val min = yearPicker.minValue
        val max = yearPicker.maxValue
        if (min <= year && max >= year) {
            yearPicker.value = year
        }
        // Passing the shown month keeps it when it fits the new year's range.
        yearPicker.setOnValueChangedListener { _, _, newVal ->
            populateMonths(newVal, monthPicker.value)
        }
    }

    private fun populateMonths(year: Int, month: Int) {
        val currentYear = calendar.get(Calendar.YEAR)
        val min: Int
        val max: Int
        // The current year ends at the current month; two years back starts at it.
        when (year) {
            // With current month index 4, the current year offers 0..4 (labels 1 to 5) and two
            // years back offers 4..11 (labels 5 to 12).
            currentYear -> {
                min = calendar.getMinimum(Calendar.MONTH)
                max = calendar.get(Calendar.MONTH)
            }
            currentYear - 2 -> {
                min = calendar.get(Calendar.MONTH)
                max = calendar.getMaximum(Calendar.MONTH)
            }
            else -> {
                min = calendar.getMinimum(Calendar.MONTH)
                max = calendar.getMaximum(Calendar.MONTH)
            }
        }
        val list = mutableListOf<String>()
        for (index in min..max) {
            // Labels are 1-based while picker values stay 0-based.
            list.add((index + 1).toString())
        }

        monthPicker.refreshDisplayedValues(list.toTypedArray())
        monthPicker.minValue = min
        monthPicker.maxValue = max
        // A month outside the new range is not applied here.
        if (min <= month && max >= month) {
            monthPicker.value = month
        }
    }

    interface OnDateSelectedListener {
        fun onDateSelected(year: Int, month: Int)
    }
}
