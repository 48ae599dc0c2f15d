/*
 * Swipe-to-refresh container whose progress spinner is tinted with the app's accent colour, set
 * once in its only constructor, the one layout inflation uses.
 */
package com.jallero.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallero.construction.assistant.R;

public final class ZSwipeRefreshLayout extends SwipeRefreshLayout {
    public ZSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setColorSchemeColors(new int[]{ContextCompat.getColor(context, R.color.colorAccent)});
    }
}
