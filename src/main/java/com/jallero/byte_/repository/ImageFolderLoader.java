/*
 * Lists the device's JPEG and PNG images from the media store, newest first, and groups their
 * paths into categories: one holding every image, then one per parent folder. getImageCategories
 * runs the query and the grouping lazily on subscription, with getAllImagePaths feeding
 * groupByFolder, and returns the stream through the shared scheduler helper.
 */
package com.jallero.byte_.repository;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.jallero.repository.ImageCategorySource;
import com.jallero.new_.model.ImageCategory;
import com.jallero.rx.SchedulerExtensions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ImageFolderLoader implements ImageCategorySource {
    private final Context context;

    @Override
    public Flowable<List<ImageCategory>> getImageCategories() {
        // The media query runs only when the stream is subscribed, not when getImageCategories is
        // called.
        final Flowable<List<ImageCategory>> map = Flowable.fromCallable(new Callable<ArrayList<String>>() {
            @Override
            public final ArrayList<String> call() {
                // Any exception from the media query surfaces as the stream's error.
                final ArrayList<String> allImagePaths = ImageFolderLoader.this.getAllImagePaths();
                return allImagePaths;
            }
        }).map(new Function<ArrayList<String>, List<ImageCategory>>() {
            @Override
            public final List<ImageCategory> apply(final ArrayList<String> list) {
                Intrinsics.checkParameterIsNotNull((Object)list, "it");
                return ImageFolderLoader.this.groupByFolder(list);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object)map, "Flowable.fromCallable { \u2026 .map { mapCategory(it) }");
        return SchedulerExtensions.applySingleSchedulers(map);
    }

    public ImageFolderLoader(final Context context) {
        super();
        Intrinsics.checkParameterIsNotNull((Object)context, "context");
        this.context = context;
    }

    /**
     * A LinkedHashMap keeps insertion order, so the fixed label holding every image comes first
     * and folders follow in the order their first path appears; because paths arrive newest first,
     * each folder is placed by its newest image. For [/a/x.jpg, /b/y.png, /a/z.jpg] the result is
     * the label with all three, then /a with x and z, then /b with y.
     */
    private final List<ImageCategory> groupByFolder(final ArrayList<String> list) {
        final Map map = new LinkedHashMap();
        // First category holds every image
        map.put("全部图片", list);
        for (final String s : list) {
            final File parentFile = new File(s).getParentFile();
            // A path with no parent folder fails this check and ends the stream with an error.
            Intrinsics.checkExpressionValueIsNotNull((Object)parentFile, "File(it).parentFile");
            final String absolutePath = parentFile.getAbsolutePath();
            if (map.containsKey(absolutePath)) {
                final ArrayList<String> list2 = (ArrayList<String>)map.get(absolutePath);
                if (list2 == null) {
                    continue;
                }
                list2.add(s);
            }
            else {
                final ArrayList list3 = new ArrayList();
                list3.add(s);
                final Map map3 = map;
                final String parentDir = absolutePath;
                Intrinsics.checkExpressionValueIsNotNull((Object)parentDir, "parentDir");
                map3.put(parentDir, list3);
            }
        }
        // Each map entry becomes one ImageCategory; an empty input yields only the label entry
        // with an empty list.
        final Iterable iterable = new ArrayList(map.size());
        for (final Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
            ((Collection<ImageCategory>)iterable).add(new ImageCategory((String)entry.getKey(), (ArrayList<String>)entry.getValue()));
        }
        return (List<ImageCategory>)iterable;
    }

    private final ArrayList<String> getAllImagePaths() {
        final ArrayList list = new ArrayList();
        // Only rows whose MIME type is image/jpeg or image/png are returned, sorted by
        // modification date descending, and only the file path column is read from each.
        final Cursor query = this.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_id", "_data", "_size", "_display_name" }, "mime_type=? or mime_type=?", new String[] { "image/jpeg", "image/png" }, "date_modified desc");
        // A null cursor yields an empty list rather than an error.
        if (query != null) {
            while (query.moveToNext()) {
                list.add(query.getString(query.getColumnIndex("_data")));
            }
            query.close();
        }
        return (ArrayList<String>)list;
    }
}
