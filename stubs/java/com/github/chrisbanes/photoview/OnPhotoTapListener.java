// Replacement for PhotoView's photo-tap listener, written from the app's call
// (ImagePickerPreviewFragment: setOnPhotoTapListener, overriding onPhotoTap(ImageView, x, y)).
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /**
     * A single tap landed on the picture. x and y are the tap's position within the shown
     * picture, each from 0 (left / top edge) to 1 (right / bottom edge).
     */
    void onPhotoTap(ImageView view, float x, float y);
}
