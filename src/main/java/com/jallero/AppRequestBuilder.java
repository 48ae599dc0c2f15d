/*
 * Glide RequestBuilder subclass whose typed methods each call one base option method through super
 * and cast the result to AppRequestBuilder<TranscodeType>, so chained calls keep this type. The
 * overrides at the bottom send base-class entry points into those typed methods. Because each
 * typed method ends at super, a call under either name reaches the base method once. Several typed
 * methods reach a base method of another name, such as overrideSize calling placeholder or
 * downsample calling diskCacheStrategy, so the Glide option a call sets is read from its body, not
 * its name.
 */
package com.jallero;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {

    /**
     * Package-private, so builders are created only inside com.jallero, as
     * AppRequestManager.asType does.
     */
    AppRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Applies the base centerCrop, the same call the centerCrop method below makes; if the base
     * returns anything but an AppRequestBuilder, the cast throws ClassCastException.
     */
    public AppRequestBuilder<TranscodeType> copyBuilder() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * Applies optionalFitCenter; the optionalFitCenter override below calls back here, and the
     * super prefix ends that chain.
     */
    public AppRequestBuilder<TranscodeType> copyAsRequest() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }


    /**
     * Sets the placeholder drawable: size is passed on as a drawable resource id, not a pixel
     * size.
     */
    public AppRequestBuilder<TranscodeType> overrideSize(int size) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(size);
    }


    /**
     * Fixes the load size in pixels; for example, overrideDimensions(200, 100) decodes for 200
     * wide by 100 high.
     */
    public AppRequestBuilder<TranscodeType> overrideDimensions(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }


    public AppRequestBuilder<TranscodeType> transitionOptions(RequestListener<TranscodeType> options) {
        // RequestListener is typed on TranscodeType, so options must match the builder's result type at
        // compile time. The raw override below drops that check.
        return (AppRequestBuilder<TranscodeType>) super.listener(options);
    }


    /**
     * Merges the options set in thumbnailRequest into this builder through apply; no thumbnail
     * request is attached.
     */
    public AppRequestBuilder<TranscodeType> thumbnailBuilder(com.bumptech.glide.request.BaseRequestOptions<?> thumbnailRequest) {
        // Any BaseRequestOptions is accepted, whatever its type argument.
        return (AppRequestBuilder<TranscodeType>) super.apply(thumbnailRequest);
    }


    /**
     * Sets only Glide's useAnimationPool flag to skip; no cache setting changes.
     */
    public AppRequestBuilder<TranscodeType> skipCacheFlag(boolean skip) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(skip);
    }


    /**
     * Same signature as the base method, so this overrides it; the base accepts 0 to 1, for
     * example 0.5 loads at half the target size.
     */
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float size) {
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(size);
    }


    public AppRequestBuilder<TranscodeType> priority(Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }


    /**
     * Sets the cache signature through signature(Key); loads with different keys are cached as
     * separate entries.
     */
    public AppRequestBuilder<TranscodeType> decodeFormat(com.bumptech.glide.load.Key decodeFormat) {
        return (AppRequestBuilder<TranscodeType>) super.signature(decodeFormat);
    }


    public <Y> AppRequestBuilder<TranscodeType> option(Option<Y> option, Y value) {
        // Y ties value to option at compile time; the raw set override below passes any Object
        // through.
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }


    /**
     * Sets the disk cache strategy; the downsample strategy is set by
     * transform(DownsampleStrategy) instead.
     */
    public AppRequestBuilder<TranscodeType> downsample(DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }


    /**
     * Overload chosen by argument type: a DecodeFormat lands here and goes to format, while a Key
     * selects the signature override below.
     */
    public AppRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.DecodeFormat key) {
        return (AppRequestBuilder<TranscodeType>) super.format(key);
    }

    /**
     * Sets the downsample strategy; a Transformation argument selects the transform override below
     * instead.
     */
    public AppRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy transformation) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(transformation);
    }


    /**
     * Applies a Bitmap transformation through the base transform; the raw transform override below
     * sends any Transformation here unchecked.
     */
    public AppRequestBuilder<TranscodeType> bitmapTransform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }


    public AppRequestBuilder<TranscodeType> decodeClass(Class<?> decodeClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(decodeClass);
    }

    public AppRequestBuilder<TranscodeType> loadObject(Object object) {
        // A String passed here goes through load(Object), not the load(String) path of loadString. The
        // overload is picked by method name, not by the value's runtime type.
        return (AppRequestBuilder<TranscodeType>) super.load(object);
    }


    /**
     * Calls the base load(String); the load(String) override below calls back here.
     */
    public AppRequestBuilder<TranscodeType> loadString(String url) {
        return (AppRequestBuilder<TranscodeType>) super.load(url);
    }


    /**
     * Sets the error drawable, shown when the load fails, not the placeholder.
     */
    public AppRequestBuilder<TranscodeType> placeholderRes(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    /**
     * Appends options to the builder's listeners through addListener, whereas transitionOptions
     * replaces them through listener.
     */
    public AppRequestBuilder<TranscodeType> transitionOptions2(RequestListener<TranscodeType> options) {
        return (AppRequestBuilder<TranscodeType>) super.addListener(options);
    }


    /**
     * Passes dontAnimation to skipMemoryCache: true makes the load bypass the memory cache and
     * leaves animation as it is.
     */
    public AppRequestBuilder<TranscodeType> dontAnimate(boolean dontAnimation) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(dontAnimation);
    }

    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }


    /**
     * Applies optionalCenterCrop; no auto-clone setting is changed.
     */
    public AppRequestBuilder<TranscodeType> autoCloneBuilder() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }


    /**
     * Returns the base clone cast to this type; the clone override below calls back here.
     */
    public AppRequestBuilder<TranscodeType> lockedCopy() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    public AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder<TranscodeType>) super.centerInside();
    }


    public AppRequestBuilder<TranscodeType> circleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.circleCrop();
    }

    // Base-class entry points routed to the typed variants above

    @Override
    public com.bumptech.glide.request.BaseRequestOptions optionalFitCenter() {
        return copyAsRequest();
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions fitCenter() {
        // Goes straight to the base, since this class has no typed fitCenter to route through.
        return super.fitCenter();
    }

    @Override
    public RequestBuilder clone() {
        return lockedCopy();
    }

    @Override
    public RequestBuilder listener(RequestListener options) {
        return transitionOptions(options);
    }

    @Override
    public RequestBuilder apply(com.bumptech.glide.request.BaseRequestOptions thumbnailRequest) {
        return thumbnailBuilder(thumbnailRequest);
    }

    @Override
    public RequestBuilder load(Object object) {
        return loadObject(object);
    }

    @Override
    public RequestBuilder load(String url) {
        return loadString(url);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions placeholder(int size) {
        return overrideSize(size);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions signature(com.bumptech.glide.load.Key decodeFormat) {
        return decodeFormat(decodeFormat);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions set(Option key, Object value) {
        return option(key, value);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return downsample(strategy);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions format(com.bumptech.glide.load.DecodeFormat key) {
        return signature(key);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy transformation) {
        return transform(transformation);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions transform(com.bumptech.glide.load.Transformation transformation) {
        return bitmapTransform(transformation);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions decode(Class decodeClass) {
        return decodeClass(decodeClass);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions useAnimationPool(boolean skip) {
        return skipCacheFlag(skip);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions optionalCenterInside() {
        // Goes straight to the base; no typed optionalCenterInside exists here.
        return super.optionalCenterInside();
    }

    @Override
    public RequestBuilder addListener(RequestListener options) {
        return transitionOptions2(options);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions error(int resourceId) {
        return placeholderRes(resourceId);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions override(int width, int height) {
        return overrideDimensions(width, height);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions skipMemoryCache(boolean dontAnimation) {
        return dontAnimate(dontAnimation);
    }

    @Override
    public com.bumptech.glide.request.BaseRequestOptions optionalCenterCrop() {
        return autoCloneBuilder();
    }
}
