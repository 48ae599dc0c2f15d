/*
 * Describes one downloadable dex package by its local path and signature, deriving name, version,
 * type, revision and sequence from the underscore-separated file name. Items round-trip through a
 * small JSON form that keeps only path and signature, so fromJson rebuilds the parsed fields by
 * parsing the path again. isValid gates use on those parsed fields, while ready and builtIn are
 * flags that callers set or read.
 */
package com.amap.api.cache;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DexDownloadItem {

    String secondary;
    private boolean builtIn = false;
    private boolean ready = false;
    private boolean persistent = true;
    protected String path;
    private String signature;
    String fileName;
    String name;
    String type;
    String version;
    int revision;
    int sequence;

    public boolean isPersistent() {
        return persistent;
    }

    public DexDownloadItem(String path, String signature, String tType, boolean isPersistent) {
        this(path, signature, tType, false, isPersistent);
    }

    public DexDownloadItem(String path, String signature, String tType, boolean isBuiltIn, boolean isPersistent) {
        this.path = path;
        this.signature = signature;
        this.builtIn = isBuiltIn;
        this.persistent = isPersistent;
        // Any parse failure, including a null path or a name with fewer than five parts, is caught
        // and logged, and fields not yet assigned stay null or zero.
        try {
            String[] pathBits = path.split("/");
            int len = pathBits.length;
            // A path without a slash is not parsed at all.
            if (len > 1) {
                // file name layout: name_version_type_revision_sequence.ext
                this.fileName = pathBits[len - 1];
                // For example, dex/foo_3_1_2_5.jar yields name foo, version 3, type 1, revision 2
                // and sequence 5, because the sequence keeps only the text before the first dot.
                String[] fname = this.fileName.split("_");
                this.name = fname[0];
                this.type = fname[2];
                this.version = fname[1];
                this.revision = Integer.parseInt(fname[3]);
                this.sequence = Integer.parseInt(fname[4].split("\\.")[0]);
            }
        } catch (Throwable e) {
            Logger.logException(e, "DexDownloadItem", "DexDownloadItem");
        }
    }

    /**
     * Empty input yields an item with null path and signature, and malformed JSON is reported and
     * yields the same; missing keys default to empty strings.
     */
    public static DexDownloadItem fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return new DexDownloadItem(null, null, null, true);
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            String path = jsonObject.optString("ak", "");
            String signature = jsonObject.optString("bk", "");
            return new DexDownloadItem(path, signature, "", true);
        } catch (Throwable e) {
            ErrorHandler2.validateString("DexDownloadItem#fromJson json ex " + e);
        }
        return new DexDownloadItem(null, null, null, true);
    }

    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ak", path);
            jsonObject.put("bk", signature);
        } catch (JSONException e) {
            ErrorHandler2.handleThrowable(e);
        }
        return jsonObject.toString();
    }

    /**
     * Accepts only a non-empty name, a version and a type that NumberUtil reports as numeric, and
     * a sequence above zero, so items whose file name never parsed fail here.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(this.name)) {
            return false;
        }
        if (!NumberUtil.isNumeric(this.version)) {
            return false;
        }
        if (!NumberUtil.isNumeric(this.type)) {
            return false;
        }
        if (this.sequence > 0 && this.sequence > 0) {
            return true;
        }
        return false;
    }

    public String getName() {
        return this.name;
    }

    String getPath() {
        return this.path;
    }

    public void setReady(boolean b) {
        this.ready = b;
    }

    public String getType() {
        return this.type;
    }

    String getTypeName() {
        return this.type;
    }

    public String getVersion() {
        return this.version;
    }

    public String getSignature() {
        return this.signature;
    }

    public boolean isBuiltIn() {
        return this.builtIn;
    }

    public boolean isReady() {
        return this.ready;
    }
}
