// Signature-only stand-in for a location-SDK internal name that the com.db.orm files use but that
// exists nowhere; written from those calls (nothing runs them).
package com.db.orm;

import android.content.Context;

class ModuleHandler extends BaseDexLoader {
    ModuleHandler(Context context, PackageSettings settings) {
    }
}
