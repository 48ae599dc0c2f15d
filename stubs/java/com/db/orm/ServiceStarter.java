// Signature-only stand-in for a location-SDK internal name that the com.db.orm files use but that
// exists nowhere; written from those calls (nothing runs them).
package com.db.orm;

import android.content.Context;

final class ServiceStarter {
    static void start(Context context, PackageSettings settings) {
    }
}
