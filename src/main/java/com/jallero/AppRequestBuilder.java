package com.jallero;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.char_;
import com.bumptech.glide.goto_;
import com.bumptech.glide.load.case_;
import com.bumptech.glide.load.if_.else_;
import com.bumptech.glide.long_;
import com.bumptech.glide.new__2;
import com.bumptech.glide.try_.byte__2;

/**
 * Each typed method calls its base method through super and casts the result to
 * AppRequestBuilder<TranscodeType>. The cast is unchecked in the type argument, so a wrong
 * TranscodeType surfaces only where the result is used. A non-AppRequestBuilder result throws
 * ClassCastException.
 */
public class AppRequestBuilder<TranscodeType> extends goto_ implements Cloneable {

    /**
     * Package-private, so builders are created only inside com.jallero, as
     * AppRequestManager.asType does.
     */
    AppRequestBuilder(new__2 glide, long_ requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    public AppRequestBuilder<TranscodeType> copyBuilder() {
        return (AppRequestBuilder<TranscodeType>) super.byte__3();
    }

    @Override
    public Object clone() {
        // clone, for__6 and do__20 all end in lockedCopy, which reaches super.do__20 once per
        // call.
        return lockedCopy();
    }

    public AppRequestBuilder<TranscodeType> copyAsRequest() {
        return (AppRequestBuilder<TranscodeType>) super.case__3();
    }


    public AppRequestBuilder<TranscodeType> overrideSize(int size) {
        return (AppRequestBuilder<TranscodeType>) super.do__9(size);
    }


    public AppRequestBuilder<TranscodeType> overrideDimensions(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.if__13(width, height);
    }


    public AppRequestBuilder<TranscodeType> transitionOptions(byte__2<TranscodeType> options) {
        // byte__2 is typed on TranscodeType, so options must match the builder's result type at
        // compile time. The raw override below drops that check.
        return (AppRequestBuilder<TranscodeType>) super.do__22(options);
    }


    public AppRequestBuilder<TranscodeType> thumbnailBuilder(com.bumptech.glide.try_.do__2<?> thumbnailRequest) {
        // Any do__2 is accepted, whatever its type argument.
        return (AppRequestBuilder<TranscodeType>) super.do__23(thumbnailRequest);
    }


    public AppRequestBuilder<TranscodeType> skipCacheFlag(boolean skip) {
        return (AppRequestBuilder<TranscodeType>) super.do__21(skip);
    }


    public AppRequestBuilder<TranscodeType> sizeMultiplier(float size) {
        return (AppRequestBuilder<TranscodeType>) super.do__8(size);
    }


    public AppRequestBuilder<TranscodeType> priority(char_ priority) {
        return (AppRequestBuilder<TranscodeType>) super.do__10(priority);
    }


    public AppRequestBuilder<TranscodeType> decodeFormat(com.bumptech.glide.load.byte__2 decodeFormat) {
        return (AppRequestBuilder<TranscodeType>) super.do__11(decodeFormat);
    }


    public <Y> AppRequestBuilder<TranscodeType> option(case_<Y> option, Y value) {
        // Y ties value to option at compile time; the raw do__12 override below passes any Object
        // through.
        return (AppRequestBuilder<TranscodeType>) super.do__12(option, value);
    }


    public AppRequestBuilder<TranscodeType> downsample(else_ strategy) {
        return (AppRequestBuilder<TranscodeType>) super.do__13(strategy);
    }


    public AppRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.if__2 key) {
        return (AppRequestBuilder<TranscodeType>) super.do__14(key);
    }

    public AppRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.int_.do_.else_ transformation) {
        return (AppRequestBuilder<TranscodeType>) super.do__15(transformation);
    }


    public AppRequestBuilder<TranscodeType> bitmapTransform(com.bumptech.glide.load.long_<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.do__17(transformation);
    }


    public AppRequestBuilder<TranscodeType> decodeClass(Class<?> decodeClass) {
        return (AppRequestBuilder<TranscodeType>) super.do__26(decodeClass);
    }

    public AppRequestBuilder<TranscodeType> loadObject(Object object) {
        // A String passed here goes through do__24, not the do__25 path of loadString. The
        // overload is picked by method name, not by the value's runtime type.
        return (AppRequestBuilder<TranscodeType>) super.do__24(object);
    }


    public AppRequestBuilder<TranscodeType> loadString(String url) {
        return (AppRequestBuilder<TranscodeType>) super.do__25(url);
    }


    public AppRequestBuilder<TranscodeType> placeholderRes(int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.if__5(resourceId);
    }

    public AppRequestBuilder<TranscodeType> transitionOptions2(byte__2<TranscodeType> options) {
        return (AppRequestBuilder<TranscodeType>) super.if__10(options);
    }


    public AppRequestBuilder<TranscodeType> dontAnimate(boolean dontAnimation) {
        return (AppRequestBuilder<TranscodeType>) super.if__12(dontAnimation);
    }

    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.goto__3();
    }


    public AppRequestBuilder<TranscodeType> autoCloneBuilder() {
        return (AppRequestBuilder<TranscodeType>) super.try__4();
    }


    public AppRequestBuilder<TranscodeType> lockedCopy() {
        return (AppRequestBuilder<TranscodeType>) super.do__20();
    }

    public AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder<TranscodeType>) super.char__3();
    }


    public AppRequestBuilder<TranscodeType> circleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.else__3();
    }

    // Base-class entry points routed to the typed variants above

    @Override
    public com.bumptech.glide.try_.do__2 byte__3() {
        // Every override below calls a typed method that uses super, so each base call runs the
        // base body exactly once. Replacing super with an unqualified call in a typed method would
        // loop until StackOverflowError.
        return copyBuilder();
    }

    @Override
    public com.bumptech.glide.try_.do__2 case__3() {
        return copyAsRequest();
    }

    @Override
    public com.bumptech.glide.try_.do__2 char__3() {
        return centerInside();
    }

    @Override
    public goto_ do__20() {
        return lockedCopy();
    }

    @Override
    public goto_ do__22(byte__2 options) {
        return transitionOptions(options);
    }

    @Override
    public goto_ do__23(com.bumptech.glide.try_.do__2 thumbnailRequest) {
        return thumbnailBuilder(thumbnailRequest);
    }

    @Override
    public goto_ do__24(Object object) {
        return loadObject(object);
    }

    @Override
    public goto_ do__25(String url) {
        return loadString(url);
    }

    @Override
    public com.bumptech.glide.try_.do__2 do__8(float size) {
        return sizeMultiplier(size);
    }

    @Override
    public com.bumptech.glide.try_.do__2 do__9(int size) {
        return overrideSize(size);
    }

    @Override
    public com.bumptech.glide.try_.do__2 do__10(char_ priority) {
        return priority(priority);
    }

    @Override
    public com.bumptech.glide.try_.do__2 do__11(com.bumptech.glide.load.byte__2 decodeFormat) {
        return decodeFormat(decodeFormat);
    }

    @Override
    public com.bumptech.glide.try_.do__2 do__12(case_ key, Object value) {
        // The raw key and Object value reach option unchecked, so a mismatched value type still
        // compiles here.
        return option(key, value);
    }

    @Override
    public com.bumptech.glide.try_.do__2 do__13(else_ strategy) {
        return downsample(strategy);
    }

    @Override
    public com.bumptech.glide.try_.do__2 do__14(com.bumptech.glide.load.if__2 key) {
        return signature(key);
    }

    @Override
    public com.bumptech.glide.try_.do__2 do__15(com.bumptech.glide.load.int_.do_.else_ transformation) {
        return transform(transformation);
    }

    @Override
    public com.bumptech.glide.try_.do__2 do__17(com.bumptech.glide.load.long_ transformation) {
        return bitmapTransform(transformation);
    }

    @Override
    public com.bumptech.glide.try_.do__2 do__26(Class decodeClass) {
        return decodeClass(decodeClass);
    }

    @Override
    public com.bumptech.glide.try_.do__2 do__21(boolean skip) {
        return skipCacheFlag(skip);
    }

    @Override
    public com.bumptech.glide.try_.do__2 else__3() {
        return circleCrop();
    }

    @Override
    public com.bumptech.glide.try_.do__2 for__6() {
        return lockedCopy();
    }

    @Override
    public com.bumptech.glide.try_.do__2 goto__3() {
        return centerCrop();
    }

    @Override
    public goto_ if__10(byte__2 options) {
        return transitionOptions2(options);
    }

    @Override
    public com.bumptech.glide.try_.do__2 if__5(int resourceId) {
        return placeholderRes(resourceId);
    }

    @Override
    public com.bumptech.glide.try_.do__2 if__13(int width, int height) {
        return overrideDimensions(width, height);
    }

    @Override
    public com.bumptech.glide.try_.do__2 if__11(com.bumptech.glide.try_.do__2 thumbnailRequest) {
        return thumbnailBuilder(thumbnailRequest);
    }

    @Override
    public com.bumptech.glide.try_.do__2 if__12(boolean dontAnimation) {
        return dontAnimate(dontAnimation);
    }

    @Override
    public com.bumptech.glide.try_.do__2 try__4() {
        return autoCloneBuilder();
    }
}
