/*
 * Loads an image into an ImageView with Glide, plus the Kotlin default-argument bridge for that
 * call.
 */
package com.jallero.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

public final class ImageViewKt {
    private ImageViewKt() {
    }

    /** Loads a URL or file path with Glide; 0 means no placeholder / error image. */
    public static final void loadImage(ImageView imageView, String url, int placeholder, int error) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(url);
        // A value of 0 counts as no resource, so placeholder and error are attached only when they
        // are nonzero.
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        if (error != 0) {
            request = request.error(error);
        }
        request.into(imageView);
    }

    public static void loadImage$default(ImageView imageView, String url, int placeholder, int error, int mask, Object marker) {
        // Bit 2 clears placeholder and bit 4 clears error. For example, mask 6 loads with neither.
        if ((mask & 2) != 0) {
            placeholder = 0;
        }
        if ((mask & 4) != 0) {
            error = 0;
        }
        loadImage(imageView, url, placeholder, error);
    }
}
