// Signature-only stand-in for an obfuscated SDK-internal name that the com.amap.api.do_.do_ files
// use but that exists nowhere in this form; written from those calls (nothing runs them).
package com.amap.api.do_.do_;

import android.content.Context;

import java.util.Map;

public abstract class gb {
    public gb(Context context, dz appInfo) {
    }

    public abstract String byte__3();

    protected abstract boolean case__3();

    public abstract byte[] for__4();

    protected abstract String getIPDNSName();

    public abstract Map<String, String> getParams();

    public abstract Map<String, String> getRequestHead();

    public abstract String getURL();

    public abstract byte[] if__4();

    public abstract boolean new__4();
}
