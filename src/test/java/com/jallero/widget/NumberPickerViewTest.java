/*
 * Robolectric tests that each build a picker on the test application context and then set labels
 * before the bounds. They check that `setValue` is held inside min..max, and that after a shorter
 * label array and a narrower range, labels are still looked up by value minus min.
 */
package com.jallero.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The picker keeps its value within min..max, also when its labels change length. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumberPickerViewTest {

    @Test
    public void valueStaysWithinBounds() {
        NumberPickerView picker = new NumberPickerView(RuntimeEnvironment.getApplication());
        picker.setDisplayedValues(new String[]{"上午", "下午"});
        picker.setMinValue(0);
        picker.setMaxValue(1);
        // 5 is above max 1 and -3 is below min 0, so the asserts expect each to be pulled to the
        // nearest bound.
        picker.setValue(5);
        assertEquals(1, picker.getValue());
        picker.setValue(-3);
        assertEquals(0, picker.getValue());
    }

    @Test
    public void refreshDisplayedValuesAcceptsAShorterListAndNewRange() {
        // As the month picker does: months 0..11, then a year whose months run 4..11 (8 labels).
        NumberPickerView picker = new NumberPickerView(RuntimeEnvironment.getApplication());
        // Twelve labels "1" to "12" for values 0 to 11, each label being its index plus one.
        String[] all = new String[12];
        for (int i = 0; i < 12; i++) {
            all[i] = String.valueOf(i + 1);
        }
        picker.refreshDisplayedValues(all);
        picker.setMinValue(0);
        picker.setMaxValue(11);
        picker.setValue(11);

        // The labels change before the range narrows; the old value 11 still lies inside 4..11,
        // but the test only asks that the value land somewhere in that range.
        picker.refreshDisplayedValues(new String[]{"5", "6", "7", "8", "9", "10", "11", "12"});
        picker.setMinValue(4);
        picker.setMaxValue(11);
        assertEquals(4, picker.getMinValue());
        assertEquals(11, picker.getMaxValue());
        assertTrue(picker.getValue() >= 4 && picker.getValue() <= 11);
        picker.setValue(11);
        assertEquals(11, picker.getValue());
        // Value 11 minus min 4 gives index 7, the eighth label, "12".
        assertEquals("12", picker.getDisplayedValues()[picker.getValue() - picker.getMinValue()]);
        picker.setValue(4);
        // Value 4 minus min 4 gives index 0, the first label, "5".
        assertEquals("5", picker.getDisplayedValues()[picker.getValue() - picker.getMinValue()]);
    }
}
