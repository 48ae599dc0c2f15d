package com.jallero;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Hands out AppRequestBuilder in place of the base RequestBuilder and keeps every applied option set as
 * AppRequestOptions.
 */
public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        // Options of any other type, null included, are copied into a fresh AppRequestOptions
        // first. An AppRequestOptions is passed on unchanged.
        super.setRequestOptions(((!(requestOptions instanceof AppRequestOptions)) ? new AppRequestOptions().applyOptions(requestOptions) : requestOptions));
    }


    public <ResourceType> AppRequestBuilder<ResourceType> asType(Class<ResourceType> resourceClass) {
        // Built directly from the inherited glide and context fields, not through super. Base calls
        // to as that land in the override below therefore also get an AppRequestBuilder.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    public AppRequestBuilder<Drawable> loadString(String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    public AppRequestBuilder<File> asFile() {
        return (AppRequestBuilder<File>) super.downloadOnly();
    }

    // Base-class entry points routed to the typed variants above

    @Override
    public RequestBuilder downloadOnly() {
        return asFile();
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        return asType(resourceClass);
    }

    @Override
    public RequestBuilder load(String string) {
        return loadString(string);
    }
}
