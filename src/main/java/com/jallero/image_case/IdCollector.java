/*
 * Combiner for Flowable.zip in ImageUploader: it receives one unwrapped upload result per image,
 * in source order, and returns their file ids.
 */
package com.jallero.image_case;

import com.app.new_.MediaFile;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

final class IdCollector<T, R> implements Function {
    public static final IdCollector INSTANCE = new IdCollector();

    IdCollector() {
    }

    /**
     * Keeps the ids of the uploaded files, skipping anything else.
     */
    public final List<Long> collectIds(Object[] objects) {
        Intrinsics.checkParameterIsNotNull(objects, "objects");
        List<Long> ids = new ArrayList<>();
        for (Object obj : objects) {
            // Elements that are not MediaFile, null included, are dropped, so the list can be
            // shorter than the number of images.
            if (obj instanceof MediaFile) {
                ids.add(Long.valueOf(((MediaFile) obj).getFileId()));
            }
        }
        return ids;
    }

    @Override
    public Object apply(Object input) {
        // zip hands its values over as an Object array, hence the cast.
        return collectIds((Object[]) input);
    }
}
