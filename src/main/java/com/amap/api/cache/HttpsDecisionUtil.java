/*
 * Decides whether network requests should use HTTPS. A process-wide singleton holds a nested state
 * built from four inputs: the runtime API level, the app's target SDK, a persisted enabled flag
 * and an in-memory override. init loads the persisted flag and the target SDK into that state.
 * updateTargetRequired persists a new flag and applies it, and setDecisionOverride can force HTTPS
 * on. shouldUseHttps is the query point: it refuses HTTPS on API 19 and otherwise accepts the
 * caller's flag or the state's verdict. toHttps rewrites a URL's scheme.
 */
package com.amap.api.cache;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

public class HttpsDecisionUtil {

    private volatile HttpsSdkState sdkState = new HttpsSdkState();
    private PrefsHelper logger = new PrefsHelper("HttpsDecisionUtil");

    public static HttpsDecisionUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static String toHttps(String str) {
        if (!TextUtils.isEmpty(str) && !str.startsWith("https")) {
            try {
                android.net.Uri.Builder buildUpon = Uri.parse(str).buildUpon();
                buildUpon.scheme("https");
                str = buildUpon.build().toString();
                return str;
            } catch (Throwable th) {
                return str;
            }
        }
        return str;
    }

    public static boolean isKitKat() {
        return Build.VERSION.SDK_INT == 19;
    }

    /**
     * When nothing has been stored yet, this defaults to true.
     */
    private boolean readTargetRequired(Context context) {
        return this.logger.getBoolean2(context, "isTargetRequired", true);
    }

    private void saveTargetRequired(Context context, boolean z) {
        this.logger.putBoolean(context, "isTargetRequired", z);
    }

    /**
     * Only the stored value is rewritten to true. The in-memory state keeps whatever setEnabled
     * last set until init runs again.
     */
    private void clearTargetRequired(Context context) {
        this.logger.putBoolean(context, "isTargetRequired", true);
    }

    public void init(Context context) {
        if (this.sdkState == null) {
            this.sdkState = new HttpsSdkState();
        }
        this.sdkState.setEnabled(readTargetRequired(context));
        this.sdkState.initTargetSdk(context);
    }

    void updateTargetRequired(Context context, boolean z) {
        if (this.sdkState == null) {
            this.sdkState = new HttpsSdkState();
        }
        saveTargetRequired(context, z);
        this.sdkState.setEnabled(z);
    }

    public void setDecisionOverride(boolean z) {
        if (this.sdkState == null) {
            this.sdkState = new HttpsSdkState();
        }
        this.sdkState.setOverride(z);
    }

    public void resetTargetRequired(Context context) {
        clearTargetRequired(context);
    }

    public boolean isHttpsEnabled() {
        if (this.sdkState == null) {
            this.sdkState = new HttpsSdkState();
        }
        return this.sdkState.shouldUseHttpsFlag();
    }

    /**
     * On API 19 this is false even when the caller asks for HTTPS. On other levels either the
     * caller's flag or the state's decision is enough.
     */
    public boolean shouldUseHttps(boolean useHttpsFlag) {
        if (isKitKat()) {
            return false;
        }
        return useHttpsFlag || isHttpsEnabled();
    }

    private static class SingletonHolder {
        static HttpsDecisionUtil INSTANCE = new HttpsDecisionUtil();
    }

    private static class HttpsSdkState {
        private final boolean httpsAllowed;
        protected boolean enabled;
        private int targetSdk;
        private boolean userOverride;

        private HttpsSdkState() {
            this.targetSdk = 0;
            this.enabled = true;
            this.httpsAllowed = true;
            this.userOverride = false;
        }

        private boolean isTargetAtLeast28() {
            return getTargetSdk() >= 28;
        }

        // an unknown target SDK counts as 28
        private int getTargetSdk() {
            return this.targetSdk <= 0 ? 28 : this.targetSdk;
        }

        private boolean isRuntimeAtLeast28() {
            return Build.VERSION.SDK_INT >= 28;
        }

        /**
         * This is true only on a runtime of API 28 or higher, and then only when the flag is
         * disabled or the target SDK is 28 or higher. For example, runtime 29 with target 26 and
         * enabled true gives false, but the same with enabled false gives true.
         */
        private boolean needsHttpsOverride() {
            boolean z;
            if (isRuntimeAtLeast28()) {
                z = true;
            } else {
                z = false;
            }
            boolean z2 = !this.enabled || isTargetAtLeast28();
            return z && z2;
        }

        public void initTargetSdk(Context context) {
            // The target SDK is read once, and a value already above zero is kept. A null context
            // leaves it at 0, which getTargetSdk treats as 28.
            if (context != null && this.targetSdk <= 0 && Build.VERSION.SDK_INT >= 4) {
                this.targetSdk = context.getApplicationContext().getApplicationInfo().targetSdkVersion;
            }
        }

        public void setEnabled(boolean z) {
            this.enabled = z;
        }

        public boolean shouldUseHttpsFlag() {
            return this.userOverride || needsHttpsOverride();
        }

        public void setOverride(boolean z) {
            this.userOverride = z;
        }
    }
}
