/*
 * Holds four window settings for an activity and applies them to a live Activity in apply:
 * requested orientation, an optional translucent status bar, an optional light status bar and the
 * soft-input mode. The masked constructor and copy$default share one bit scheme for choosing which
 * values fall back to defaults or current values. equals and hashCode cover all four fields.
 */
package com.jallero.ui.base;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.jallero.util.ViewKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityConfig {

    private int screenOrientation;
    private boolean translucentStatusBar;
    private boolean lightStatusBar;
    private int softInputMode;

    public ActivityConfig() {
        // Mask 15 sets all four bits, so every argument passed here is ignored and each field
        // takes its default.
        this(0, false, false, 0, 15, null);
    }

    public ActivityConfig(int screenOrientation, boolean translucentStatusBar, boolean lightStatusBar, int softInputMode) {
        this.screenOrientation = screenOrientation;
        this.translucentStatusBar = translucentStatusBar;
        this.lightStatusBar = lightStatusBar;
        this.softInputMode = softInputMode;
    }

    // Defaults: portrait, translucent and light status bar, adjustResize | stateHidden
    public ActivityConfig(int screenOrientation, boolean translucentStatusBar, boolean lightStatusBar, int softInputMode, int mask, DefaultConstructorMarker marker) {
        // Bit 1 selects orientation, 2 the translucent flag, 4 the light flag and 8 the soft-input
        // mode; a clear bit keeps the passed value, so mask 4 with lightStatusBar false still
        // yields true for that field only.
        this((mask & 1) != 0 ? 1 : screenOrientation, (mask & 2) != 0 ? true : translucentStatusBar, (mask & 4) != 0 ? true : lightStatusBar, (mask & 8) != 0 ? 19 : softInputMode);
    }

    /**
     * Each set bit in i3 replaces that argument with this config's current value, in the same bit
     * order as the masked constructor; mask 14 keeps everything but the orientation, which comes
     * from i.
     */
    public static ActivityConfig copy$default(ActivityConfig activityConfig, int i, boolean z, boolean z2, int i2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = activityConfig.screenOrientation;
        }
        if ((i3 & 2) != 0) {
            z = activityConfig.translucentStatusBar;
        }
        if ((i3 & 4) != 0) {
            z2 = activityConfig.lightStatusBar;
        }
        if ((i3 & 8) != 0) {
            i2 = activityConfig.softInputMode;
        }
        return activityConfig.copy(i, z, z2, i2);
    }

    private final void applyTranslucentStatusBar(Activity activity) {
        // Below Lollipop nothing changes, as Window.setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "activity.window");
            // Transparent from API 23, semi-transparent black (0x50000000) before
            window.setStatusBarColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 0 : 1342177280);
        }
    }

    public final ActivityConfig copy(int i, boolean z, boolean z2, int i2) {
        return new ActivityConfig(i, z, z2, i2);
    }

    public final void apply(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Window window = activity.getWindow();
        activity.setRequestedOrientation(this.screenOrientation);
        // The two status-bar flags only add effects: a false flag leaves the status bar as it
        // already was rather than reverting it.
        if (this.translucentStatusBar) {
            applyTranslucentStatusBar(activity);
        }
        if (this.lightStatusBar) {
            Intrinsics.checkNotNullExpressionValue(window, "window");
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            ViewKt.setLightStatusBar(decorView);
        }
        window.setSoftInputMode(this.softInputMode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActivityConfig) {
                ActivityConfig other = (ActivityConfig) obj;
                return this.screenOrientation == other.screenOrientation && this.translucentStatusBar == other.translucentStatusBar && this.lightStatusBar == other.lightStatusBar && this.softInputMode == other.softInputMode;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold with booleans as 1 or 0; for (1, true, true, 19) it gives
        // ((31 + 1) * 31 + 1) * 31 + 19 = 30802.
        int hashCode = this.screenOrientation * 31;
        int hashCode2 = (hashCode + (this.translucentStatusBar ? 1 : 0)) * 31;
        return ((hashCode2 + (this.lightStatusBar ? 1 : 0)) * 31) + this.softInputMode;
    }

    @Override
    public String toString() {
        return "ActivityConfig(screenOrientation=" + this.screenOrientation + ", translucentStatusBar=" + this.translucentStatusBar + ", lightStatusBar=" + this.lightStatusBar + ", softInputMode=" + this.softInputMode + ")";
    }
}
