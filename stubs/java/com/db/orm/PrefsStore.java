// Signature-only stand-in for a location-SDK internal name that the com.db.orm files use but that
// exists nowhere; written from those calls (nothing runs them).
package com.db.orm;

import android.content.Context;

final class PrefsStore {
    static String get(Context context, String key) {
        return null;
    }

    static void put(Context context, String key, String value) {
    }

    static void remove(Context context, String key) {
    }
}
