package com.jallero;

import android.graphics.Bitmap;

import com.bumptech.glide.char_;
import com.bumptech.glide.load.byte__2;
import com.bumptech.glide.load.if_.else_;
import com.bumptech.glide.load.long_;
import com.bumptech.glide.try_.case_;

/**
 * Each typed method calls its base method through super and casts the result to AppRequestOptions.
 * If the base ever returns another type, this throws ClassCastException. The overrides at the
 * bottom send base calls back into these typed methods, and only the super prefix ends that loop.
 * Calling the unqualified method there instead would recurse until StackOverflowError.
 */
public final class AppRequestOptions extends case_ implements Cloneable {

    public AppRequestOptions copy() {
        return (AppRequestOptions) super.try__4();
    }

    @Override
    public Object clone() {
        return dontAnimate();
    }

    public AppRequestOptions copyOrRequest() {
        return (AppRequestOptions) super.byte__3();
    }

    public AppRequestOptions overrideDimensions(int width, int height) {
        return (AppRequestOptions) super.if__13(width, height);
    }


    @SuppressWarnings("unchecked")
    public AppRequestOptions applyOptions(com.bumptech.glide.try_.do__2<?> other) {
        // other is unbounded, so any do__2 subtype is accepted; the cast applies to the result,
        // not to other.
        return (AppRequestOptions) super.if__11(other);
    }

    public AppRequestOptions overrideSize(int size) {
        return (AppRequestOptions) super.do__9(size);
    }

    public AppRequestOptions decodeFormat(byte__2 decodeFormat) {
        return (AppRequestOptions) super.do__11(decodeFormat);
    }

    public AppRequestOptions downsample(else_ strategy) {
        return (AppRequestOptions) super.do__13(strategy);
    }

    public AppRequestOptions decodeClass(Class<?> decodeClass) {
        return (AppRequestOptions) super.do__26(decodeClass);
    }

    public AppRequestOptions sizeMultiplier(float size) {
        return (AppRequestOptions) super.do__8(size);
    }


    public AppRequestOptions priority(char_ priority) {
        return (AppRequestOptions) super.do__10(priority);
    }


    @SuppressWarnings("unchecked")
    public <Y> AppRequestOptions option(com.bumptech.glide.load.case_<Y> option, Y value) {
        // Y ties value to option at compile time. The raw override below drops that check and
        // passes any Object through.
        return (AppRequestOptions) super.do__12(option, value);
    }


    public AppRequestOptions signature(com.bumptech.glide.load.if__2 key) {
        return (AppRequestOptions) super.do__14(key);
    }


    public AppRequestOptions transform(com.bumptech.glide.load.int_.do_.else_ transformation) {
        return (AppRequestOptions) super.do__15(transformation);
    }


    public AppRequestOptions bitmapTransform(long_<Bitmap> transformation) {
        return (AppRequestOptions) super.do__17(transformation);
    }


    public AppRequestOptions autoCloneOptions() {
        return (AppRequestOptions) super.this__3();
    }


    public AppRequestOptions placeholderRes(int resourceId) {
        return (AppRequestOptions) super.if__5(resourceId);
    }


    public AppRequestOptions skipMemoryCache(boolean skip) {
        return (AppRequestOptions) super.do__21(skip);
    }


    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.else__3();
    }


    public AppRequestOptions useAnimation(boolean animation) {
        return (AppRequestOptions) super.if__12(animation);
    }


    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.for__6();
    }


    public AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.goto__3();
    }

    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.case__3();
    }


    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.long__3();
    }


    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.char__3();
    }

    // Base-class entry points routed to the typed variants above

    @Override
    public com.bumptech.glide.try_.do__2 byte__3() {
        // copyOrRequest calls super.byte__3, so the base body runs exactly once per call.
        return copyOrRequest();
    }

    @Override
    public com.bumptech.glide.try_.do__2 case__3() {
        return centerInside();
    }

    @Override
    public com.bumptech.glide.try_.do__2 char__3() {
        return circleCrop();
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
    public com.bumptech.glide.try_.do__2 do__11(byte__2 decodeFormat) {
        return decodeFormat(decodeFormat);
    }

    @Override
    public com.bumptech.glide.try_.do__2 do__12(com.bumptech.glide.load.case_ key, Object value) {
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
    public com.bumptech.glide.try_.do__2 do__17(long_ transformation) {
        return bitmapTransform(transformation);
    }

    @Override
    public com.bumptech.glide.try_.do__2 do__26(Class decodeClass) {
        return decodeClass(decodeClass);
    }

    @Override
    public com.bumptech.glide.try_.do__2 do__21(boolean skip) {
        return skipMemoryCache(skip);
    }

    @Override
    public com.bumptech.glide.try_.do__2 else__3() {
        return centerCrop();
    }

    @Override
    public com.bumptech.glide.try_.do__2 for__6() {
        return dontAnimate();
    }

    @Override
    public com.bumptech.glide.try_.do__2 goto__3() {
        return dontTransform();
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
    public com.bumptech.glide.try_.do__2 if__11(com.bumptech.glide.try_.do__2 other) {
        // Accepts any do__2, including plain options that AppRequestManager wraps before use.
        return applyOptions(other);
    }

    @Override
    public com.bumptech.glide.try_.do__2 if__12(boolean animation) {
        return useAnimation(animation);
    }

    @Override
    public com.bumptech.glide.try_.do__2 long__3() {
        return fitCenter();
    }

    @Override
    public com.bumptech.glide.try_.do__2 this__3() {
        return autoCloneOptions();
    }

    @Override
    public com.bumptech.glide.try_.do__2 try__4() {
        return copy();
    }
}
