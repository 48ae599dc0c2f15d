package com.jallero;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.for_.case_;
import com.bumptech.glide.for_.this_;
import com.bumptech.glide.goto_;
import com.bumptech.glide.long_;
import com.bumptech.glide.new__2;

import java.io.File;

/**
 * Hands out AppRequestBuilder in place of the base goto_ and keeps every applied option set as
 * AppRequestOptions.
 */
public class AppRequestManager extends long_ {

    public AppRequestManager(new__2 glide, case_ lifecycle, this_ requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    protected void do__8(com.bumptech.glide.try_.case_ requestOptions) {
        // Options of any other type, null included, are copied into a fresh AppRequestOptions
        // first. An AppRequestOptions is passed on unchanged.
        super.do__8(((!(requestOptions instanceof AppRequestOptions)) ? new AppRequestOptions().applyOptions(requestOptions) : requestOptions));
    }


    public <ResourceType> AppRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
        // Built directly from the inherited do__5 and if__4 fields, not through super. Base calls
        // to do__5 that land in the override below therefore also get an AppRequestBuilder.
        return new AppRequestBuilder<>(do__5, this, resourceClass, if__4);
    }

    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.try__4();
    }

    public AppRequestBuilder<Drawable> loadString(String string) {
        return (AppRequestBuilder<Drawable>) super.do__6(string);
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.byte__3();
    }

    public AppRequestBuilder<File> asFile() {
        return (AppRequestBuilder<File>) super.case__3();
    }

    // Base-class entry points routed to the typed variants above

    @Override
    public goto_ byte__3() {
        return asDrawable();
    }

    @Override
    public goto_ case__3() {
        return asFile();
    }

    @Override
    public goto_ do__5(Class resourceClass) {
        return asType(resourceClass);
    }

    @Override
    public goto_ do__6(String string) {
        return loadString(string);
    }

    @Override
    public goto_ try__4() {
        return asBitmap();
    }
}
