// Signature-only stand-in for a location-SDK internal name that the com.db.orm files use but that
// exists nowhere; written from those calls (nothing runs them).
package com.db.orm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

class ApsManager {
    Object primaryOption;
    Object secondaryOption;

    ApsManager(Context context) {
    }

    static void initEnvironment() {
    }

    void applyIntentOptions(Intent intent) {
    }

    void readIntentExtras(Intent intent) {
    }

    Handler getHandler() {
        throw new UnsupportedOperationException("stand-in");
    }

    void start() {
    }
}
