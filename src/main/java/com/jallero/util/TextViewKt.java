package com.jallero.util;

import android.widget.TextView;

public final class TextViewKt {
    private TextViewKt() {
    }

    /** The text as a String, "" when it is null. */
    public static final String getTextString(TextView textView) {
        CharSequence text = textView.getText();
        return text == null ? "" : text.toString();
    }
}
