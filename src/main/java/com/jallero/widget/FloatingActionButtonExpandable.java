/*
 * Builds an accent-coloured, rounded button in code, with an icon and a label side by side taken
 * from the layout's fabIcon and fabText attributes. Its only state is whether the label shows.
 * collapse and expand both go through one setter, which ignores repeat calls and, when asked to
 * animate, lets the parent animate the change in width. The $default bridges fill in animate as
 * true when a caller left it out.
 */
package com.jallero.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jallero.construction.assistant.R;

/**
 * A round action button with an icon and a label. Expanded it shows both; collapsed (while the
 * list scrolls down) only the icon.
 */
public final class FloatingActionButtonExpandable extends LinearLayout {
    private final TextView labelView;
    /**
     * Starts true because the label is added visible in the constructor; the two must agree, or
     * the first expand would be ignored while the label is still showing.
     */
    private boolean expanded = true;

    public FloatingActionButtonExpandable(Context context) {
        this(context, null);
    }

    public FloatingActionButtonExpandable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = getResources().getDimensionPixelOffset(R.dimen.spacing_16dp);
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        // A background given in the layout wins. Only without one is the default accent shape
        // drawn, with a 48dp corner radius to round the ends.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(ContextCompat.getColor(context, R.color.colorAccent));
            background.setCornerRadius(getResources().getDimension(R.dimen.icon_48dp));
            setBackground(background);
        }
        setElevation(getResources().getDimension(R.dimen.spacing_4dp));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionButtonExpandable);
        ImageView iconView = new ImageView(context);
        // A missing fabIcon gives resource id 0 and a missing fabText gives null, which shows an
        // empty label; both are read before recycle() hands the array back.
        iconView.setImageResource(typedArray.getResourceId(R.styleable.FloatingActionButtonExpandable_fabIcon, 0));
        labelView = new TextView(context);
        labelView.setText(typedArray.getString(R.styleable.FloatingActionButtonExpandable_fabText));
        typedArray.recycle();
        labelView.setTextColor(0xFFFFFFFF);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_16sp));
        int iconSize = getResources().getDimensionPixelOffset(R.dimen.icon_24dp);
        addView(iconView, new LayoutParams(iconSize, iconSize));
        LayoutParams labelParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.spacing_8dp));
        addView(labelView, labelParams);
    }

    /** Default-argument bridge: bit 0 of mask means animate was omitted (default true). */
    public static void collapse$default(FloatingActionButtonExpandable fab, boolean animate, int mask, Object marker) {
        // Bit 0 stands for the first optional parameter. For example, mask 1 turns any passed
        // animate into true, while mask 0 keeps the caller's value.
        if ((mask & 1) != 0) {
            animate = true;
        }
        fab.collapse(animate);
    }

    /** Default-argument bridge: bit 0 of mask means animate was omitted (default true). */
    public static void expand$default(FloatingActionButtonExpandable fab, boolean animate, int mask, Object marker) {
        if ((mask & 1) != 0) {
            animate = true;
        }
        fab.expand(animate);
    }

    public final void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public final void expand(boolean animate) {
        setExpanded(true, animate);
    }

    private void setExpanded(boolean expand, boolean animate) {
        // Repeated collapse calls while a list keeps scrolling return here, so no transition is
        // started for a state that does not change.
        if (expanded == expand) {
            return;
        }
        expanded = expand;
        // beginDelayedTransition must run before the visibility change so the parent can record
        // the old bounds. Without a ViewGroup parent, or with animate false, the label just snaps.
        if (animate && getParent() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) getParent());
        }
        labelView.setVisibility(expand ? VISIBLE : GONE);
    }
}
