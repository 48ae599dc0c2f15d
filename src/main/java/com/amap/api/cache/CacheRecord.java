/*
 * Holds one cached record per AppInfo key (a download item, an so manifest, three flags, a
 * channel, a version and a signature), which toJson and parse convert to and from JSON. save
 * writes the JSON to the static infoCache map and to a preferences store named by getStoreName.
 * load reads the map first and falls back to that store, and clear blanks both. verify rejects a
 * record whose signature differs from the current one, clears storage when the strategy is
 * incomplete, and otherwise checks the manifest's so file hashes.
 */
package com.amap.api.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheRecord {
    private DexDownloadItem authInfo;
    private SoManifest strategy;
    private boolean offline;
    private boolean cacheable;
    private boolean cacheable2;
    private String signature = "";
    private String channel;
    private String version;
    private boolean checkPending = false;
    /**
     * Shared by all instances; maps an AppInfo key to the record's JSON text and works as a memory
     * layer over the preferences store.
     */
    private static HashMap<String, String> infoCache = new HashMap<>();
    private static String cachedKeyName = "";

    public CacheRecord(DexDownloadItem dexDownloadItem, SoManifest soManifest, String str, String str2, boolean z, boolean z2, boolean z3, String str3) {
        this.authInfo = dexDownloadItem;
        this.strategy = soManifest;
        this.channel = str;
        this.version = str2;
        this.offline = z;
        this.cacheable = z2;
        this.cacheable2 = z3;
        this.signature = str3;
    }

    /**
     * Record with no download item, manifest, channel or version and all flags false; parse falls
     * back to it so callers still get an object.
     */
    public static CacheRecord empty() {
        return new CacheRecord(null, null, null, null, false, false, false, "");
    }

    /**
     * SharedPreferences 文件名，首次使用时计算并缓存
     */
    private static String getStoreName() {
        if (!TextUtils.isEmpty(cachedKeyName)) {
            return cachedKeyName;
        }
        // The name is the MD5 hex of a fixed string, so every call yields the same name; the cache
        // only avoids hashing again.
        String md5Hex = Md5Util.md5Hex("f15cdcf9a06f9fb7f7c0d49ec3c22393");
        cachedKeyName = md5Hex;
        return md5Hex;
    }

    public void setCacheable(boolean z) {
        this.cacheable2 = z;
    }

    public void setCheckPending(boolean z) {
        this.checkPending = z;
    }


    /**
     * Reads the keys written by toJson; missing keys default to empty strings or false, and empty
     * input or any exception yields empty() rather than null.
     */
    public static CacheRecord parse(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return empty();
        }
        try {
            JSONObject jSONObject = new JSONObject(jsonString);
            String optString = jSONObject.optString("fk", "");
            String optString2 = jSONObject.optString("fs", "");
            boolean optBoolean = jSONObject.optBoolean("fh", false);
            boolean optBoolean2 = jSONObject.optBoolean("fj", false);
            boolean optBoolean3 = jSONObject.optBoolean("fm", false);
            String optString3 = jSONObject.optString("fl", "");
            String optString4 = jSONObject.optString("fn", "");
            boolean optBoolean4 = jSONObject.optBoolean("cck", false);
            String optString5 = jSONObject.optString("fi", "");
            // Argument order matters: fm becomes offline, fh becomes cacheable and fj becomes
            // cacheable2, matching what toJson writes for each field.
            CacheRecord cacheRecord = new CacheRecord(DexDownloadItem.fromJson(optString), SoManifest.fromJson(optString2), optString3, optString4, optBoolean3, optBoolean, optBoolean2, optString5);
            cacheRecord.setCheckPending(optBoolean4);
            return cacheRecord;
        } catch (Throwable th) {
            return empty();
        }
    }

    /**
     * Returns false for a null context or record, or when the stored signature differs from the
     * one CodecUtil reports now.
     */
    public static boolean verify(Context context, CacheRecord cacheRecord, AppInfo appInfo) {
        if (context == null || cacheRecord == null) {
            return false;
        }
        String currentHash = CodecUtil.getSignature(context);
        if (!currentHash.equals(cacheRecord.signature)) {
            return false;
        }
        // An incomplete strategy clears the stored record for appInfo but does not fail
        // verification by itself; the result still depends on the checks below.
        if (!cacheRecord.isStrategyValid(context)) {
            clear(context, appInfo);
        }
        // With no manifest there are no so files to hash, so a signature match alone passes.
        if (cacheRecord.strategy == null) {
            return true;
        }
        return cacheRecord.strategy.checkSoFileHashes(SoFileDirectory.getInstance(context, appInfo));
    }

    /**
     * Compares the record's version with the one from DeviceInfo.create using ErrorLogger2.isSame;
     * restful must be non-null.
     */
    public static boolean matches(Context context, CacheRecord restful, AppInfo sdkState) {
        DeviceInfo sdkInfo = DeviceInfo.create(context, sdkState);
        return ErrorLogger2.isSame(restful.getVersion(), sdkInfo.getVersion());
    }

    /**
     * 下载项有效且 so 配置完整时返回 true
     */
    public boolean isStrategyValid(Context context) {
        DexDownloadItem authInfo = this.authInfo;
        // Every condition must hold: a valid download item, a manifest with a non-empty app id, an
        // app key and app version that pass TimeComparator.isValid, and at least one so file.
        return authInfo != null && authInfo.isValid() && (this.strategy != null) && (!TextUtils.isEmpty(this.strategy.getAppId())) && TimeComparator.isValid(this.strategy.getAppKey()) && TimeComparator.isValid(this.strategy.getAppVersion()) && this.strategy.getSoFiles() != null && this.strategy.getSoFiles().size() != 0;
    }

    public static void clear(Context context, AppInfo sdkState) {
        if (context == null) {
            return;
        }
        // Drops the memory entry and overwrites the stored value with an empty string, which load
        // then parses as empty(); commit writes before returning.
        infoCache.remove(sdkState.getKey());
        String INFO_KEY = "INFO_KEY" + sdkState.getKey();
        String storeName = getStoreName();
        if (context != null && !TextUtils.isEmpty(INFO_KEY) && !TextUtils.isEmpty(storeName)) {
            SharedPreferences.Editor edit = context.getSharedPreferences(storeName, 0).edit();
            edit.putString(INFO_KEY, "");
            edit.commit();
        }
    }

    public static CacheRecord load(Context context, AppInfo sdkInfo) {
        // Returns null only when context, sdkInfo or its key is missing; otherwise it returns a
        // record, possibly empty().
        if (context != null && sdkInfo != null && !TextUtils.isEmpty(sdkInfo.getKey())) {
            String sdkState = sdkInfo.getKey();
            String fullKey = infoCache.get(sdkState);
            // An empty cached string counts as a miss, so a blanked entry is read from the store
            // again each time.
            if (!TextUtils.isEmpty(fullKey)) {
                return parse(fullKey);
            } else {
                String storeName = "INFO_KEY" + sdkInfo.getKey();
                String jsonData = ErrorLogger2.getString(context, getStoreName(), storeName);
                // The fetched JSON is cached even when empty, under the same key that save and
                // clear use.
                infoCache.put(sdkInfo.getKey(), jsonData);
                return parse(jsonData);
            }
        }
        return null;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * Returns the cacheable flag (JSON key fh), not the channel string, which comes from
     * getChannel2.
     */
    public boolean getChannel() {
        return this.cacheable;
    }

    public boolean isOffline() {
        return this.offline;
    }

    public SoManifest getStrategy() {
        return this.strategy;
    }

    public DexDownloadItem getAuthInfo() {
        return this.authInfo;
    }

    public boolean isCacheable() {
        return this.cacheable2;
    }


    public String toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // A null download item or manifest leaves its key out, and parse reads the missing key
            // back as an empty string.
            if (this.authInfo != null) {
                jSONObject.put("fk", this.authInfo.toJson());
            }
            if (this.strategy != null) {
                jSONObject.put("fs", this.strategy.toJson());
            }
            jSONObject.put("fm", this.offline);
            jSONObject.put("fh", this.cacheable);
            jSONObject.put("fj", this.cacheable2);
            jSONObject.put("fl", this.channel);
            jSONObject.put("fn", this.version);
            jSONObject.put("cck", this.checkPending);
            jSONObject.put("fi", this.signature);
        } catch (JSONException e) {
        }
        return jSONObject.toString();
    }

    public boolean isCheckPending() {
        return this.checkPending;
    }

    public void setChannelFlag(boolean z) {
        this.cacheable = z;
    }

    public void setOffline(boolean z) {
        this.offline = z;
    }

    public String getChannel2() {
        return channel;
    }

    /**
     * Updates the memory map before the store, so load sees the new JSON at once; appInfo must be
     * non-null because its key is read without a check.
     */
    public void save(Context context, AppInfo appInfo) {
        if (context == null) {
            return;
        }
        String json = toJson();
        String INFO_KEY = "INFO_KEY" + appInfo.getKey();
        infoCache.put(appInfo.getKey(), json);
        ErrorLogger2.putString(context, getStoreName(), INFO_KEY, json);
    }
}
