/*
 * Wraps compression of one image path as a Callable, so ImageUploader can start each upload with
 * Flowable.fromCallable; compression runs on subscription, and an IOException reaches the
 * subscriber as an error.
 */
package com.jallero.image_case;

import android.content.Context;

import com.jallero.api.ApiService;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

final class ImageFileCallable implements Callable {
    final String image;
    final Context context;
    final ApiService apiService;


    ImageFileCallable(String image, Context context, ApiService apiService) {
        this.image = image;
        this.context = context;
        this.apiService = apiService;
    }

    @Override
    public Object call() throws IOException {
        return compressFile();
    }

    public final File compressFile() throws IOException {
        return FileHelper.INSTANCE.compressImage(context, image);
    }
}
