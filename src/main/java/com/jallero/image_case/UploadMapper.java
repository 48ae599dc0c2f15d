/*
 * flatMap step of ImageUploader: it takes the compressed file from ImageFileCallable and returns
 * the API's upload Flowable, posting the file as multipart parts with type 1.
 */
package com.jallero.image_case;

import android.content.Context;

import com.app.new_.MediaFile;
import com.app.new_.Response;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

final class UploadMapper<T, R> implements Function {
    final Context context;
    final com.jallero.api.ApiService apiService;


    UploadMapper(Context context, com.jallero.api.ApiService apiService) {
        this.context = context;
        this.apiService = apiService;
    }

    public final Flowable<Response<MediaFile>> uploadFile(File it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return apiService.uploadFile(ImageUploader.INSTANCE.buildMultipartParts(it, 1));
    }

    @Override
    public Object apply(Object input) {
        return uploadFile((File) input);
    }
}
