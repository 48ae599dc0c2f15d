/*
 * Turns Kotlin Pair extras into typed Intent extras. createIntent walks the pairs in order, so a
 * repeated key keeps its last value, and putExtra picks the Intent.putExtra overload that matches
 * each value's runtime type.
 */
package com.jallero.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Builds an explicit intent for a class and puts each pair as an extra.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    @SafeVarargs
    public static final Intent createIntent(Context context, Class<?> cls, Pair<String, ?>... extras) {
        Intent intent = new Intent(context, cls);
        for (Pair<String, ?> pair : extras) {
            putExtra(intent, pair.getFirst(), pair.getSecond());
        }
        return intent;
    }

    private static void putExtra(Intent intent, String key, Object value) {
        if (value == null) {
            // Null is stored through the Serializable overload. The cast picks one of putExtra's
            // otherwise ambiguous overloads.
            intent.putExtra(key, (Serializable) null);
        } else if (value instanceof Integer) {
            intent.putExtra(key, ((Integer) value).intValue());
        } else if (value instanceof Long) {
            intent.putExtra(key, ((Long) value).longValue());
        } else if (value instanceof Boolean) {
            intent.putExtra(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Double) {
            intent.putExtra(key, ((Double) value).doubleValue());
        } else if (value instanceof Float) {
            intent.putExtra(key, ((Float) value).floatValue());
        } else if (value instanceof String) {
            // String is tested before CharSequence, so plain strings stay String extras.
            intent.putExtra(key, (String) value);
        } else if (value instanceof CharSequence) {
            intent.putExtra(key, (CharSequence) value);
        } else if (value instanceof Parcelable) {
            // Parcelable is tested before Serializable, so a type that implements both is stored
            // as Parcelable.
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Bundle) {
            intent.putExtra(key, (Bundle) value);
        } else if (value instanceof Serializable) {
            // ArrayList<String> and other collections go in as Serializable.
            intent.putExtra(key, (Serializable) value);
        } else {
            // Any other type fails fast, and the message names both the key and the class.
            throw new IllegalArgumentException("Intent extra " + key + " has wrong type " + value.getClass().getName());
        }
    }
}
