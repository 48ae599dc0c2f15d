/*
 * Builds the multi-image upload pipeline. For each path, one Flowable compresses the image with
 * ImageFileCallable, uploads it with UploadMapper and unwraps the response with GenericUnwrapper.
 * zip then waits for one result from every source, and IdCollector turns them into the list of
 * file ids. buildMultipartParts supplies the form parts that UploadMapper sends for each file.
 */
package com.jallero.image_case;

import android.content.Context;

import com.jallero.repository.GenericUnwrapper;

import io.reactivex.Flowable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ImageUploader {
    public static final ImageUploader INSTANCE = new ImageUploader();

    private ImageUploader() {
    }

    /**
     * Compresses and uploads every image, then emits the ids of the uploaded files.
     */
    public final Flowable<List<Long>> uploadImages(Context context, com.jallero.api.ApiService apiService, List<String> list) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        Intrinsics.checkParameterIsNotNull(list, "images");
        Iterable iterable = list;
        // Presized to the list size; the 10 is only a default for iterables that are not
        // collections.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (final Object next : iterable) {
            arrayList.add(Flowable.fromCallable(new ImageFileCallable((String) next, context, apiService)).flatMap(new UploadMapper<>(context, apiService)).map(new GenericUnwrapper<>()));
        }
        // zip emits once, after every source has emitted, and errors if any source errors; for an
        // empty list it completes without emitting.
        Flowable<List<Long>> zipped = Flowable.zip((Iterable) (List) arrayList, IdCollector.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(zipped, "Flowable.zip(sources) { \u2026 return@zip ids\n        }");
        return zipped;
    }

    public final List<MultipartBody.Part> buildMultipartParts(File file, int i) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        MediaType type = MultipartBody.FORM;
        // The form has a "type" field holding the given number (UploadMapper passes 1) and a
        // "file" field carrying the file under its own name.
        List<MultipartBody.Part> parts = new MultipartBody.Builder().setType(type).addFormDataPart("type", String.valueOf(i)).addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)).build().parts();
        Intrinsics.checkExpressionValueIsNotNull(parts, "MultipartBody.Builder()\n\u2026\n                .parts()");
        return parts;
    }
}
