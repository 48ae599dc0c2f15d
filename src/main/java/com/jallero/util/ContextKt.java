/*
 * Static helpers that take a Context or View and call Android system services directly, keeping no
 * state between calls. The divider factory returns an ItemDecoration whose getItemOffsets and
 * onDraw must agree on the same 1px gap. Its $default bridge fills omitted insets with 0.
 */
package com.jallero.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jallero.construction.assistant.R;

import java.util.List;

/**
 * Context helpers: app version, soft keyboard, list dividers, network and task state.
 */
public final class ContextKt {
    private ContextKt() {
    }

    public static final String getAppVersionName(Context context) {
        // Flag 0 requests no extra package data, since only versionName is read. The catch branch
        // returns an empty string.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static final void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding uses the view's window token, so any view in the same window can close the
            // keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static final void showKeyboard(View view) {
        // Focus is requested first because the input method attaches to the focused view.
        // SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * A 1px divider under each row whose holder is of {@code holderClass}, inset by
     * {@code insetStart} and {@code insetEnd} pixels.
     */
    public static final RecyclerView.ItemDecoration makeInsetDivider(Context context,
            final Class<? extends RecyclerView.ViewHolder> holderClass, final int insetStart, final int insetEnd) {
        // One Paint is built per decoration and reused in every onDraw, so the divider color is
        // read once, when the decoration is made.
        final Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.colorDivider));
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only rows of holderClass get the 1px bottom offset, and other rows stay flush.
                if (holderClass.isInstance(parent.getChildViewHolder(view))) {
                    outRect.set(0, 0, 0, 1);
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Only the currently attached children are visited.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    if (holderClass.isInstance(parent.getChildViewHolder(child))) {
                        // The line fills the pixel row just below the child, inside the offset
                        // reserved in getItemOffsets. For example, width 1080, no padding,
                        // insetStart 48 and insetEnd 16 give a rect from x 48 to 1064.
                        float top = child.getBottom();
                        c.drawRect(parent.getPaddingLeft() + insetStart, top,
                                parent.getWidth() - parent.getPaddingRight() - insetEnd, top + 1, paint);
                    }
                }
            }
        };
    }

    public static RecyclerView.ItemDecoration makeInsetDivider$default(Context context,
            Class<? extends RecyclerView.ViewHolder> holderClass, int insetStart, int insetEnd, int mask, Object marker) {
        // Bit 4 resets insetStart and bit 8 resets insetEnd, both to 0. For example, mask 12 gives
        // a full-width divider.
        if ((mask & 4) != 0) {
            insetStart = 0;
        }
        if ((mask & 8) != 0) {
            insetEnd = 0;
        }
        return makeInsetDivider(context, holderClass, insetStart, insetEnd);
    }

    /**
     * Returns false when the service is missing, when there is no active network, or when the
     * active network is not connected.
     */
    public static final boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when an activity of {@code cls} is the root of one of the app's running tasks. */
    public static final boolean isActivityExist(Context context, Class<?> cls) {
        // Resolving the class first returns false at once when no activity matches it, before
        // ActivityManager is queried.
        ComponentName component = new Intent(context, cls).resolveActivity(context.getPackageManager());
        if (component == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Only the ten most recent tasks are checked, and only their root activity is matched, not
        // the activities stacked above it.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (component.equals(task.baseActivity)) {
                return true;
            }
        }
        return false;
    }
}
