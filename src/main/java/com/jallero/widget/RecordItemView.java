/*
 * Stacks three child views built in code: a bold title, a muted description and an editable text.
 * Their texts and the field's hint are filled from the layout's recordTitle, recordDescription and
 * recordHint attributes. Only the typed content changes afterwards, and callers read all three
 * back as strings through the getters.
 */
package com.jallero.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jallero.construction.assistant.R;

/**
 * One section of a log form: a fixed title and description from the layout, and a text the
 * user types.
 */
public final class RecordItemView extends LinearLayout {
    private final TextView titleView;
    private final TextView descriptionView;
    private final EditText contentView;

    public RecordItemView(Context context) {
        this(context, null);
    }

    public RecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.colorTextPrimary));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_16sp));
        descriptionView = new TextView(context);
        descriptionView.setTextColor(ContextCompat.getColor(context, R.color.colorTextTertiary));
        contentView = new EditText(context);
        addView(titleView);
        addView(descriptionView);
        addView(contentView);
        // Attributes are read after the children exist so they can be set straight away. An absent
        // attribute returns null, which the text views show as empty text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecordItemView);
        titleView.setText(typedArray.getString(R.styleable.RecordItemView_recordTitle));
        descriptionView.setText(typedArray.getString(R.styleable.RecordItemView_recordDescription));
        contentView.setHint(typedArray.getString(R.styleable.RecordItemView_recordHint));
        typedArray.recycle();
        // Runs after recycle() and reads the view's text rather than the array. A description that
        // is absent or empty hides its row, so the title sits directly above the input field.
        descriptionView.setVisibility(getDescription().isEmpty() ? GONE : VISIBLE);
    }

    public final String getTitle() {
        return titleView.getText().toString();
    }

    public final String getDescription() {
        return descriptionView.getText().toString();
    }

    public final String getContent() {
        return contentView.getText().toString();
    }
}
