/*
 * Converts a view's measure specs so its content area keeps a fixed width-to-height ratio, for the
 * frame, linear and image views in this package. Each view copies its incoming specs into its own
 * MeasureSpecHolder and calls applyAspectRatio with its summed padding. It then measures with
 * whatever the holder contains afterwards. At most one dimension is rewritten.
 */
package com.jallero.widget.aspect;

import android.view.ViewGroup;

public final class AspectMeasureHelper {
    /**
     * Holds no state, so every view shares this one instance.
     */
    public static final AspectMeasureHelper INSTANCE = new AspectMeasureHelper();

    private AspectMeasureHelper() {
    }

    public final void applyAspectRatio(MeasureSpecHolder spec, float aspectRatio, ViewGroup.LayoutParams layoutParams, int horizontalPadding, int verticalPadding) {
        // A ratio of 0 (unset) or below, or missing layout params, leaves both specs as given.
        if (aspectRatio <= 0.0f || layoutParams == null) {
            return;
        }
        // Height wins when both dimensions are auto. Example: width size 1000, paddings 40 and 20,
        // ratio 1.5 gives (960 / 1.5) + 20 = 660. resolveSize clamps this against the parent's
        // height spec, and the result is forced to EXACTLY.
        if (isAutoDimension(layoutParams.height)) {
            int contentWidth = android.view.View.MeasureSpec.getSize(spec.getWidth()) - horizontalPadding;
            int measuredHeight = (int) ((contentWidth / aspectRatio) + verticalPadding);
            spec.setHeight(android.view.View.MeasureSpec.makeMeasureSpec(android.view.View.resolveSize(measuredHeight, spec.getHeight()), android.view.View.MeasureSpec.EXACTLY));
        } else if (isAutoDimension(layoutParams.width)) {
            int contentHeight = android.view.View.MeasureSpec.getSize(spec.getHeight()) - verticalPadding;
            int measuredWidth = (int) ((contentHeight * aspectRatio) + horizontalPadding);
            spec.setWidth(android.view.View.MeasureSpec.makeMeasureSpec(android.view.View.resolveSize(measuredWidth, spec.getWidth()), android.view.View.MeasureSpec.EXACTLY));
        }
    }

    // A dimension of 0 or WRAP_CONTENT is derived from the other one via the aspect ratio.
    private boolean isAutoDimension(int dimension) {
        return dimension == 0 || dimension == ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * A mutable spec pair lets the helper replace either value in place.
     */
    public static final class MeasureSpecHolder {
        private int width;
        private int height;

        public final int getWidth() {
            return width;
        }

        public final void setWidth(int width) {
            this.width = width;
        }

        public final int getHeight() {
            return height;
        }

        public final void setHeight(int height) {
            this.height = height;
        }
    }
}
